// Stand-in for the AdMob unified native ad implementation (obfuscated name c.e.b.b.e.a.u4).
package c.e.b.b.e.a;

import c.e.b.b.a.u.j_2;

public class u4 extends j_2 {
    /** The icon, may be null. */
    public final t2 c_4;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;

    public u4(String headline, String body, String callToAction, String advertiser, t2 icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.c_4 = icon;
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }
}
