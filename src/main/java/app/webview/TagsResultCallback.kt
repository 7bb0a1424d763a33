/*
 * Turns a network Resource result into updates on a TagsFragment and is used as a plain (Any?) ->
 * Unit function. A Success value is converted back to JSON with Gson and passed to populateTagList
 * as text. On Failure, the timeout view is shown when checkForInternet returns true. Otherwise
 * refreshTagList(true) is called if showBottomBar is set, and the timeout view is shown if it is
 * not. Any other Resource state also shows the timeout view. Mode 0 differs from every other mode
 * only in the progress-bar call on success.
 */
package app.webview

import app.dortevan.android.databinding.FragmentPostTagsComposeBinding
import app.dortevan.android.network.Resource

import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson

// Handles tag list results; mode 0 also hides the progress bar on success.
class TagsResultCallback(val fragment: TagsFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // A null or non-Resource argument makes this cast throw before any branch runs.
        val result = res as Resource<*>
        when (mode) {
            0 -> {
                val f = fragment
                when (result) {
                    is Resource.Success<*> -> {
                        // populateTagList receives a JSON string, not the value itself; a null
                        // value serializes to "null".
                        val data = Gson().toJson(result.value)
                        f.populateTagList(data)
                        f.binding.custAllTagsView.hideProgressBarTag("From Main")
                    }
                    is Resource.Failure -> {
                        if (CommonUtils.checkForInternet(f.requireContext())) {
                            f.binding.custAllTagsView.showTimeOut()
                        } else {
                            if (f.showBottomBar) {
                                f.refreshTagList(true)
                            } else {
                                f.binding.custAllTagsView.showTimeOut()
                            }
                        }
                    }
                    else -> {
                        f.binding.custAllTagsView.showTimeOut()
                    }
                }
            }
            else -> {
                val f = fragment
                when (result) {
                    is Resource.Success<*> -> {
                        val data = Gson().toJson(result.value)
                        f.populateTagList(data)
                    }
                    is Resource.Failure -> {
                        if (CommonUtils.checkForInternet(f.requireContext())) {
                            f.binding.custAllTagsView.showTimeOut()
                        } else {
                            if (f.showBottomBar) {
                                f.refreshTagList(true)
                            } else {
                                f.binding.custAllTagsView.showTimeOut()
                            }
                        }
                    }
                    else -> {
                        f.binding.custAllTagsView.showTimeOut()
                    }
                }
            }
        }
    }
}
