package qosi.fr.usingqosiframework.integrity.api

/**
 * The meta part of IntegrityResponse; no field of it is read.
 */
class Meta
