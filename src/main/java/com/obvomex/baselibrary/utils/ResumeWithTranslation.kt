package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithTranslation(
    private val cont: CancellableContinuation<String>
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        if (cont.isActive) {
            cont.resume(p1!!, null)
        }
        return Unit
    }
}
