/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.face.callback;

public interface ApiMarker {
}
