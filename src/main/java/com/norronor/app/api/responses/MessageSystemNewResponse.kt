package com.norronor.app.api.responses

/**
 * The newest unread system message; no field of it is read yet.
 */
class MessageSystemNewResponse
