// Stand-in for Ogury's thumbnail corner.
package com.ogury.ed;

public enum OguryThumbnailGravity { BOTTOM_RIGHT }
