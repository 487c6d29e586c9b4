/*
 * Same four providers plus OUTPUT_NOT_SET as EgressStorageCase, in matching order.
 */
package livekit.messages;

public enum UploadProviderCase {
    S3,
    GCP,
    AZURE,
    ALIOSS,
    OUTPUT_NOT_SET;
}
