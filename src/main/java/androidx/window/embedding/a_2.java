package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

import org.jsoup.nodes.Node;

public final class a_2 implements Predicate {

    public final int a;
    public final Object b;

    public a_2(Object o, int kind) {
        this.a = kind;
        this.b = o;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.c((Set) this.b, (Intent) o);
            case 1:
                return EmbeddingAdapter.b((Set) this.b, (Activity) o);
            default:
                return ((Class) this.b).isInstance((Node) o);
        }
    }
}
