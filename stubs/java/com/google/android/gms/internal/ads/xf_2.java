// Stand-in for the ads SDK's descriptor of an api endpoint returning T.
package com.google.android.gms.internal.ads;

public class xf_2<T> {
}
