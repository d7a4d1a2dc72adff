package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's Glide thumbnail engine, which no registry serves; the stand-in picker lets
 * the system's screen draw its own thumbnails.
 */
public class GlideEngine {
}
