package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Image loader stand-in (hidden name kept): disk cache file names, handed on to Universal Image Loader. */
public class c extends Md5FileNameGenerator {
}
