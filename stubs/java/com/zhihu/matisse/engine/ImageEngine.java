package com.zhihu.matisse.engine;

/** Stand-in for Matisse's ImageEngine: the picture loader a selection is given. */
public interface ImageEngine {
}
