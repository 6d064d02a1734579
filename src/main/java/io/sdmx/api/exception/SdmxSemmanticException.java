/*
 * Unchecked exception thrown when a structure message is malformed or cannot be read as XML.
 */
package io.sdmx.api.exception;

public class SdmxSemmanticException extends RuntimeException {

	public SdmxSemmanticException(String message) {
		super(message);
	}
}
