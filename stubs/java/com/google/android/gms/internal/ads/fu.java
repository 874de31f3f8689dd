// Stand-in for the ads SDK's media DRM init data.
package com.google.android.gms.internal.ads;

public class fu {
}
