/*
 * Callback that receives the AdConfig.Entry for an ad once it has loaded.
 */
package prirelor;

public interface AdLoadListener {
    void onAdLoaded(model_calbero.AdConfig.Entry ad);
}
