/*
 * Plain holder for one promoted app: the Play Store package plus the text and image URLs
 * PromoAdBinder puts on its views. Every field is public and mutable, and none is checked for null
 * here.
 */
package ads.promo;

public class PromoAdInfo {
    public String packageName;
    public String title;
    public String developer;
    public String shortDescription;
    public String longDescription;
    /**
     * PromoAdBinder treats a null iconUrl as no promo and binds nothing from this object.
     */
    public String iconUrl;
    public String bannerUrl;

    public PromoAdInfo(String packageName, String title, String developer, String shortDescription, String longDescription, String iconUrl, String bannerUrl) {
        this.packageName = packageName;
        this.title = title;
        this.developer = developer;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
    }
}
