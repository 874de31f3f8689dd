package app.ads;

/** The reward listeners of an ad. */
public class AdRewardListener {
}
