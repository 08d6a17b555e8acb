/*
 * Bundles the seven resource ids that describe one streaming method, all fixed at construction.
 * Each int is an Android resource id that has to be resolved against the app's resources before it
 * is shown.
 */
package unnamed;

/**
 * The icon, texts and lists that describe a stream, as resource ids.
 */
public final class MethodDescription {
    public final int icon;
    public final int title;
    public final int summary;
    public final int intro;
    public final int conditions;
    public final int benefits;
    public final int thingsToKnow;

    public MethodDescription(int icon, int title, int summary, int intro, int conditions, int benefits, int thingsToKnow) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.intro = intro;
        this.conditions = conditions;
        this.benefits = benefits;
        this.thingsToKnow = thingsToKnow;
    }
}
