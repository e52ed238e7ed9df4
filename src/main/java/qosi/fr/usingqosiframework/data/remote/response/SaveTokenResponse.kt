package qosi.fr.usingqosiframework.data.remote.response

/**
 * Payload of SaveTokenBaseResponse; no field of it is read.
 */
class SaveTokenResponse
