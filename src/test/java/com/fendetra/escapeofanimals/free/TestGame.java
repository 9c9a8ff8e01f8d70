/*
 * Launches the game once on a background thread and runs test steps on its render thread, blocking
 * each step until it has a result.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once, from DesktopLauncher, and runs test steps on its render thread.
 */
final class TestGame {

    static void start () throws InterruptedException {
        if (MyGdxGame.getInstance() == null) {
            Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]));
            thread.setDaemon(true);
            thread.start();
        }
        while (Gdx.app == null || MyGdxGame.getInstance().getScreen() == null) Thread.sleep(50);
    }

    static <T> T call (Callable<T> step) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // postRunnable runs the step on the render thread at the next frame. A thrown error is
        // passed back, and get rethrows it wrapped; get fails if no result arrives within 10
        // seconds.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    static void until (Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked every 20 ms, each check on the render thread, for up to 5
        // seconds.
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
            Thread.sleep(20);
        }
    }

    /**
     * A finger down on the actor's centre and up dx, dy screen pixels away (dy > 0 is down).
     */
    static void swipe (Actor actor, int dx, int dy) throws Exception {
        call(() -> {
            Vector2 at = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            InputProcessor input = Gdx.input.getInputProcessor();
            // The input processor is called directly with whole screen pixels, giving the stage
            // the same down, drag and up sequence a finger would.
            input.touchDown((int) at.x, (int) at.y, 0, 0);
            input.touchDragged((int) at.x + dx, (int) at.y + dy, 0);
            input.touchUp((int) at.x + dx, (int) at.y + dy, 0, 0);
            return null;
        });
    }

    static void tap (Actor actor) throws Exception {
        swipe(actor, 0, 0);
    }
}
