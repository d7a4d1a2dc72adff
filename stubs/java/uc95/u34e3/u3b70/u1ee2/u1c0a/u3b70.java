package uc95.u34e3.u3b70.u1ee2.u1c0a;

/**
 * Stand-in for an outside image-picking library's thumbnail engine that no registry serves under
 * this name; the stand-in picker lets the system's screen draw its own thumbnails.
 */
public class u3b70 {
}
