/*
 * Snapshot of a FormatBuilder: the constructor copies each builder field once and derives only
 * sortKey. Later assignments to builder fields do not reach a built TrackFormat. Reference values
 * such as projectionData, initializationData, metadata and drmInitData are shared with the builder
 * rather than copied, so changes made inside those objects afterwards still show through.
 */
package app.ads;

import java.util.List;

/**
 * An immutable media track format, built by FormatBuilder.
 */
public final class TrackFormat {
    /** The bitrate tracks are ranked by: the peak (maxBitrate) if known, else the average. */
    public final int sortKey;
    public final int accessibilityChannel;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int sampleRate;
    public final int stereoMode;
    public final int bitrate;
    public final int selectionFlags;
    public final int width;
    public final int height;
    public final int maxInputSize;
    public final int channelCount;
    public final int rotationDegrees;
    public final int maxBitrate;
    public final int pcmEncoding;
    public final int tileCount;
    /**
     * Raw Class with no type argument, copied from the builder as is.
     */
    public final Class cryptoType;
    public final com.google.android.gms.internal.ads.fu drmInitData;
    public final String id;
    public final String label;
    public final String codecs;
    public final String language;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final MetadataEntries metadata;
    public final float pixelRatio;
    public final float frameRate;
    /**
     * Same array object the builder holds; writing into it changes this format too.
     */
    public final byte[] projectionData;
    public final ColorInfo colorInfo;
    /**
     * Same list object the builder holds, not a copy.
     */
    public final List<byte[]> initializationData;
    public final long subsampleOffsetUs;

    /**
     * Reads the builder's fields directly, with no checks or defaults, so the builder must already
     * hold its final values.
     */
    public TrackFormat(FormatBuilder builder) {
        // -1 marks an unknown peak. For example, maxBitrate 800000 gives 800000; maxBitrate -1
        // with bitrate 500000 gives 500000; both -1 give -1.
        this.sortKey = builder.maxBitrate != -1 ? builder.maxBitrate : builder.bitrate;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.sampleRate = builder.sampleRate;
        this.stereoMode = builder.stereoMode;
        this.bitrate = builder.bitrate;
        this.selectionFlags = builder.selectionFlags;
        this.width = builder.width;
        this.height = builder.height;
        this.maxInputSize = builder.maxInputSize;
        this.channelCount = builder.channelCount;
        this.rotationDegrees = builder.rotationDegrees;
        this.maxBitrate = builder.maxBitrate;
        this.pcmEncoding = builder.pcmEncoding;
        this.tileCount = builder.tileCount;
        this.cryptoType = builder.cryptoType;
        this.drmInitData = builder.drmInitData;
        this.id = builder.id;
        this.label = builder.label;
        this.codecs = builder.codecs;
        this.language = builder.language;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.metadata = builder.metadata;
        this.pixelRatio = builder.pixelRatio;
        this.frameRate = builder.frameRate;
        this.projectionData = builder.projectionData;
        this.colorInfo = builder.colorInfo;
        this.initializationData = builder.initializationData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }
}
