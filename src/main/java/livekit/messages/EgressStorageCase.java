/*
 * Four storage kinds plus OUTPUT_NOT_SET; declaration order fixes each ordinal.
 */
package livekit.messages;

public enum EgressStorageCase {
    S3,
    GCP,
    AZURE,
    ALIOSS,
    OUTPUT_NOT_SET;
}
