package com.renvorix.instacolor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
