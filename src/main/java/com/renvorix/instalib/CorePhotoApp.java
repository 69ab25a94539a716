/*
 * Subclasses the shared core application class without adding or changing any behaviour.
 */
package com.renvorix.instalib;

public class CorePhotoApp extends com.elberia.corephoto.CorePhotoApp {

}
