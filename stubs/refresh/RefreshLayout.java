// Stand-in for the refresh library's RefreshLayout interface, the name its listeners receive; it is
// ib.f_2 (members declared there).
package refresh;

public interface RefreshLayout extends ib.f_2 {
}
