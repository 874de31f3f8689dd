/*
 * Collects track format properties in public mutable fields and turns them into a TrackFormat
 * through build(), which passes the builder itself to the TrackFormat constructor. A builder
 * starts either from defaults or as a copy of an existing TrackFormat. Setters return the builder
 * so calls can be chained, and fields without setters are assigned directly. Because build reads
 * the current state, one builder can produce several formats if fields change between calls.
 */
package app.ads;

import java.util.List;

public final class FormatBuilder {
  public int accessibilityChannel;
  public Class cryptoType;
  public int encoderDelay;
  public int encoderPadding;
  public com.google.android.gms.internal.ads.fu drmInitData;
  public String id;
  public String label;
  public MetadataEntries metadata;
  public float pixelRatio;
  public int sampleRate;
  public byte[] projectionData;
  public int stereoMode;
  public ColorInfo colorInfo;
  public String codecs;
  public int bitrate;
  public int selectionFlags;
  public int width;
  public int height;
  public String language;
  public String containerMimeType;
  public int maxInputSize;
  public List<byte[]> initializationData;
  public long subsampleOffsetUs;
  public int channelCount;
  public float frameRate;
  public int rotationDegrees;
  public int maxBitrate;
  public int pcmEncoding;
  public int tileCount;
  public String sampleMimeType;

  /**
   * Fields not set here keep Java defaults: reference fields such as id, codecs and
   * initializationData are null, and accessibilityChannel is 0.
   */
  public FormatBuilder() {
    // Sized and numeric fields start at -1, subsampleOffsetUs at Long.MAX_VALUE and pixelRatio at
    // 1; bitrate, selectionFlags, rotationDegrees, encoderDelay and encoderPadding start at 0.
    this.maxInputSize = -1;
    this.subsampleOffsetUs = Long.MAX_VALUE;
    this.width = -1;
    this.height = -1;
    this.frameRate = -1.0F;
    this.pixelRatio = 1.0F;
    this.channelCount = -1;
    this.sampleRate = -1;
    this.maxBitrate = -1;
    this.pcmEncoding = -1;
    this.tileCount = -1;
    this.rotationDegrees = 0;
    this.stereoMode = -1;
  }

  public final FormatBuilder setId(int id) {
    // The numeric id is stored as its decimal string, so setId(3) gives "3".
    this.id = Integer.toString(id);
    return this;
  }

  public final FormatBuilder setLanguage(String language) {
    this.language = language;
    return this;
  }

  public final FormatBuilder setSampleMimeType(String sampleMimeType) {
    this.sampleMimeType = sampleMimeType;
    return this;
  }

  public final FormatBuilder setCodecs(String codecs) {
    this.codecs = codecs;
    return this;
  }

  /**
   * Copies every field of source; lists and arrays are shared by reference, not duplicated, so
   * both objects point at the same initializationData and projectionData contents.
   */
  public FormatBuilder(TrackFormat source) {
    this.id = source.id;
    this.label = source.label;
    this.codecs = source.codecs;
    this.bitrate = source.bitrate;
    this.selectionFlags = source.selectionFlags;
    this.width = source.width;
    this.height = source.height;
    this.language = source.language;
    this.metadata = source.metadata;
    this.containerMimeType = source.containerMimeType;
    this.sampleMimeType = source.sampleMimeType;
    this.maxInputSize = source.maxInputSize;
    this.initializationData = source.initializationData;
    this.drmInitData = source.drmInitData;
    this.subsampleOffsetUs = source.subsampleOffsetUs;
    this.channelCount = source.channelCount;
    this.sampleRate = source.sampleRate;
    this.frameRate = source.frameRate;
    this.accessibilityChannel = source.accessibilityChannel;
    this.pixelRatio = source.pixelRatio;
    this.projectionData = source.projectionData;
    this.rotationDegrees = source.rotationDegrees;
    this.colorInfo = source.colorInfo;
    this.maxBitrate = source.maxBitrate;
    this.pcmEncoding = source.pcmEncoding;
    this.tileCount = source.tileCount;
    this.encoderDelay = source.encoderDelay;
    this.encoderPadding = source.encoderPadding;
    this.stereoMode = source.stereoMode;
    this.cryptoType = source.cryptoType;
  }

  /**
   * The list is stored as given, so later changes the caller makes to it show through.
   */
  public final FormatBuilder setInitializationData(List<byte[]> initializationData) {
    this.initializationData = initializationData;
    return this;
  }

  public final FormatBuilder setDrmInitData(com.google.android.gms.internal.ads.fu drmInitData) {
    this.drmInitData = drmInitData;
    return this;
  }

  public final FormatBuilder setSubsampleOffsetUs(long subsampleOffsetUs) {
    this.subsampleOffsetUs = subsampleOffsetUs;
    return this;
  }

  public final FormatBuilder setChannelCount(int channelCount) {
    this.channelCount = channelCount;
    return this;
  }

  public final FormatBuilder setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
    return this;
  }

  public final FormatBuilder setAccessibilityChannel(int accessibilityChannel) {
    this.accessibilityChannel = accessibilityChannel;
    return this;
  }

  public final FormatBuilder setPixelRatio(float pixelRatio) {
    this.pixelRatio = pixelRatio;
    return this;
  }

  /**
   * The array reference is kept, not copied.
   */
  public final FormatBuilder setProjectionData(byte[] projectionData) {
    this.projectionData = projectionData;
    return this;
  }

  public final FormatBuilder setRotationDegrees(int rotationDegrees) {
    this.rotationDegrees = rotationDegrees;
    return this;
  }

  /**
   * Each call builds a new TrackFormat from the fields as they stand now, and the builder stays
   * usable afterwards.
   */
  public final TrackFormat build() {
    return new TrackFormat(this);
  }
}
