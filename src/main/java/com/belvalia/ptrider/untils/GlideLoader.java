package com.belvalia.ptrider.untils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image picker's picture loader. The picker hands on to the platform's, which loads its own.
 */
public class GlideLoader implements ImageEngine {
}
