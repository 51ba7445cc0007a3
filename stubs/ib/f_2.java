// Stand-in for the refresh library's RefreshLayout interface under its obfuscated name: the
// pull-to-refresh container as its listeners see it. refresh.RefreshLayout is the same interface.
package ib;

public interface f_2 {
    /** Ends a running refresh. */
    void o();

    /** Ends a running load-more. */
    void b();
}
