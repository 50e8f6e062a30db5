/*
 * Maps a request failure object to a user-facing message. Known connection, timeout, parse and
 * token exceptions become localized string resources, and anything else falls back to its toString
 * text.
 */
package com.norronor.app.base.framework;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.norronor.app.base.R;
import com.norronor.app.base.framework.exception.BadTokenException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import library.common.util.APKUtils;

public class NetworkError
{
    public static String errorMsg( Context context,Object e )
    {
        int messageId;
        // A refused connection counts as a plain request failure when the device has a network,
        // and as no network otherwise.
        if ( e instanceof ConnectException )
        {
            messageId = APKUtils.isNetworkAvailable( context ) ? R.string.common_request_failure : R.string.common_request_no_network;
        } else if ( e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof UnknownHostException )
        {
            messageId = R.string.common_request_no_network;
        } else if ( e instanceof JsonParseException )
        {
            messageId = R.string.common_request_parse_error;
        } else if ( e instanceof BadTokenException )
        {
            messageId = R.string.common_request_bad_token;
        } else
        {
            // Unrecognised errors skip the resource lookup, and null input returns null instead of
            // a message.
            return e != null ? e.toString() : null;
        }

        return context.getString( messageId );
    }
}
