package app.work2;

/**
 * The measurement service's upload settings, read from the metadata store set at start.
 */
public class UploadConfig {
    public MetadataStore metadataStore;
}
