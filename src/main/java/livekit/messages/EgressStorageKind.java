/*
 * Four storage constants plus OUTPUT_NOT_SET; unlike FileStorageKind, this includes ALIOSS.
 */
package livekit.messages;

public enum EgressStorageKind {
   S3,
   GCP,
   AZURE,
   ALIOSS,
   OUTPUT_NOT_SET;
}
