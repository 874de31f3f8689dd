package app.ads;

/**
 * Where a media stream can be sought; handed to ExtractorOutput.seekMap.
 */
public interface SeekMap {
}
