package androidx.room.paging;

public final class R_2 {
    private R_2() {
    }
}
