// Stand-in for Millennial Media's ad request (ad service, not rebuilt): an empty request.
package com.millennialmedia.android;

public class MMRequest {
}
