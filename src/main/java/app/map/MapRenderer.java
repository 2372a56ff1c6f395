/*
 * Owns one Viewport, Overlay, Animator and Interactor built from a context and a scene, and
 * forwards resize, start, stop, item adds and listeners to them; drawing goes only through the
 * Animator.
 */
package app.map;

import android.content.Context;
import android.graphics.Canvas;

import app.util.ValueSetter;

import app.event.OverlayListener;

import app.render.Animator;
import app.render.Interactor;
import app.render.Overlay;
import app.render.Viewport;

import app.scene.Scene;

import ui.list.ListItem;

public class MapRenderer {

    public Viewport viewport;
    public Animator animator;
    public Overlay overlay;
    public Interactor interactor;
    public boolean started;

    public MapRenderer(Context context, Scene scene) {
        // The viewport and overlay are built first because the animator and interactor
        // constructors take them.
        viewport = new Viewport(context);
        overlay = new Overlay(context);
        animator = new Animator(viewport, scene);
        interactor = new Interactor(overlay, viewport);
    }

    public void resize(int w, int h) {
        overlay.resize(w, h);
        viewport.resize(w, h);
    }

    public void stop() {
        started = false;
        animator.stop();
        interactor.stop();
        viewport = null;
    }

    public void start() {
        // The started flag means repeated start calls start the animator and interactor only once;
        // stop clears the flag so that a later start runs them again.
        if (!started) {
            started = true;
            animator.start();
            interactor.start();
        }
    }

    public void addItem(int position, ListItem item) {
        interactor.addItem(position, item);
    }

    public void draw(Canvas canvas) {
        animator.draw(canvas);
    }

    public void setCompressed(boolean compressed) {
        viewport.setCompressed(compressed);
    }

    public void setOverlayListener(OverlayListener listener) {
        overlay.setListener(listener);
    }

    public void setTouchListener(ValueSetter listener) {
        viewport.setTouchListener(listener);
    }
}
