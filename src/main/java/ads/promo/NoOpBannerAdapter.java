/*
 * Extends c.e.b.b.a.c_2 and overrides d() with an empty body.
 */
package ads.promo;

public final class NoOpBannerAdapter extends c.e.b.b.a.c_2 {
    @Override
    public void d() {
    }
}
