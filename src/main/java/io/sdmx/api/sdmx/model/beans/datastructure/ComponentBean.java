package io.sdmx.api.sdmx.model.beans.datastructure;

/**
 * @param type Dimension, TimeDimension, PrimaryMeasure or Attribute
 */
public record ComponentBean(String type, String conceptRef, String codelistRef, String attachmentLevel, String assignmentStatus) {
}
