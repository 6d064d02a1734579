/*
 * Immutable record of a message header: id, test flag, prepared text, and sender and receiver ids.
 */
package io.sdmx.api.sdmx.model.header;

public record HeaderBean(String id, boolean test, String prepared, String senderId, String receiverId) {
}
