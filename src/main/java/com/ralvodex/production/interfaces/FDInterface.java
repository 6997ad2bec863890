package com.ralvodex.production.interfaces;

/**
 * The fixed-deposit steps' host, as the steps know it.
 */
public interface FDInterface {
}
