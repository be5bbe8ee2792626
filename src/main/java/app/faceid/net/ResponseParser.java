/*
 * Turns a JSON response string into a value of type T.
 */
package app.faceid.net;

import org.json.JSONException;

public interface ResponseParser<T> {
    T parse(String json) throws JSONException;
}
