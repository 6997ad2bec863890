package com.ralvodex.production.model;

/**
 * One SEBI scheme category of the AMC and SEBI category lists.
 */
public class SEBI {
}
