/*
 * S3, GCP and AZURE storage constants plus OUTPUT_NOT_SET, but no ALIOSS.
 */
package livekit.messages;

public enum FileStorageKind {
   S3,
   GCP,
   AZURE,
   OUTPUT_NOT_SET;
}
