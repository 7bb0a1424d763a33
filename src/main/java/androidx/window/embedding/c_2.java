package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class c_2 implements Predicate {

    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.a) {
            case 0:
                final Pair pair = (Pair) o;
                return EmbeddingAdapter.a((EmbeddingAdapter) this.b, (Set) this.c, pair);
            case 1:
                final Pair pair2 = (Pair) o;
                return EmbeddingAdapter.d((EmbeddingAdapter) this.b, (Set) this.c, pair2);
            default:
                Element child = (Element) o;
                return Evaluator.a((Evaluator) this.b, (Element) this.c, child);
        }
    }
}
