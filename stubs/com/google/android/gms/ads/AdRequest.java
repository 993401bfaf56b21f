package com.google.android.gms.ads;

/**
 * Plain stand-in for Google's ad request, not rebuilt: it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
