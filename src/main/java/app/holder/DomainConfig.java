/*
 * Implemented for each server; ServiceConfig can replace it with an override host.
 */
package app.holder;

import network.ApiCallSupporter;

/**
 * A server the SDK calls: its host name and how calls to it are made.
 */
public interface DomainConfig {
    String getHost();

    ApiCallSupporter getSupporter();
}
