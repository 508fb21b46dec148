/*
 * Empty entity subclass whose annotated no-argument constructor lets Jackson create instances.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import entity.BaseEntity;

public class JacksonModel extends BaseEntity {

    @JsonCreator
    public JacksonModel() {
    }
}
