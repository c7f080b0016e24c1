package org.gardevan.soenea.domain.producer;

/**
 * A mapper that makes objects from their identity through a static method annotated with
 * {@link IdentityBasedProducerMethod}.
 */
public interface IdentityBasedProducer {

}
