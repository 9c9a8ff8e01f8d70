/*
 * Plays the running game end to end through TestGame. Before each test it clears the saved stars
 * and returns to the level menu. A test opens a level by tapping its menu tile, then swipes lions
 * or taps buttons and reads game state. Every read and write goes through call or until, so it
 * happens on the render thread. The game and its single GameScreen live across all tests, so each
 * test relies on that reset step rather than on a fresh game.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntArray;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.fendetra.escapeofanimals.free.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The game played from its own start, with touches on the input processor it has set.
 */
class GameTest {

    /**
     * This is the single GameScreen built in create, and it is reused for every level that is
     * opened, so a reference taken before a level change still sees the new level.
     */
    static GameScreen screen () {
        return MyGdxGame.getInstance().game;
    }

    static LevelMenu menu () {
        return MyGdxGame.getInstance().levelMenu;
    }

    /**
     * Star counts are saved under this preferences name, keyed by the level's map path, for
     * example maps/1_1.xml.
     */
    static Preferences stars () {
        return Gdx.app.getPreferences("LevelsStars");
    }

    /**
     * Tiles sit in table in level order, so level 4 is child 3; the tap goes to the first child of
     * each tile group.
     */
    static Actor tile (int level) {
        return ((Group) menu().table.getChild(level - 1)).getChild(0);
    }

    /** Back on the level menu with no saved stars, the way the back-to-levels button leaves it. */
    @BeforeEach
    void levelMenu () throws Exception {
        start();
        // The reset runs inside call, so it happens on the render thread between frames and not
        // alongside the game's own updates.
        call(() -> {
            stars().clear();
            stars().flush();
            MyGdxGame.getInstance().setLevelScreen();
            screen().dispose();
            return null;
        });
    }

    static void open (int level) throws Exception {
        tap(tile(level));
        // The tap only starts the switch. The wait lasts until the lion has a size and the screen
        // reports this level's map, for example maps/1_3.xml for level 3, so that later steps
        // never act on a half-built level or the previous one.
        until(() -> screen().lion.getWidth() > 0 && screen().levelXml.equals("maps/1_" + level + ".xml"));
    }

    /**
     * dy is in screen pixels with y down, so slide(lion, 0, -100, 1, 10) drags upward and Lion
     * moves up, taking level 1's lion from (1, 4) to (1, 10). The position is copied on the render
     * thread before it is compared.
     */
    static void slide (Lion lion, int dx, int dy, float x, float y) throws Exception {
        swipe(lion, dx, dy);
        until(() -> lion.stop);
        assertEquals(new Vector2(x, y), call(() -> lion.position.cpy()));
    }

    @Test
    void startShowsLevelMenuWithTenTiles () throws Exception {
        assertTrue(call(() -> MyGdxGame.getInstance().getScreen() == menu()));
        assertEquals(480, Gdx.graphics.getWidth());
        assertEquals(800, Gdx.graphics.getHeight());
        assertEquals(10, call(() -> menu().table.getChildren().size));
    }

    @Test
    void tapOnTileOpensThatLevelAndDragOpensNothing () throws Exception {
        // A 60-pixel drag across a tile must leave the menu shown, because only a tap opens a
        // level.
        swipe(tile(2), 60, 0);
        assertTrue(call(() -> MyGdxGame.getInstance().getScreen() == menu()));
        open(2);
        GameScreen game = screen();
        assertEquals(new Vector2(2, 4), game.lion.position);
        assertEquals(new Vector2(2, 9), game.lion2.position);
        assertEquals(4, game.brick.getStage().getActors().size);
        assertEquals(new Vector2(2, 8), game.star1.position);
        // Three stars and the two places.
        assertEquals(5, game.star1.getStage().getActors().size);
    }

    @Test
    void swipedLionSlidesToTheCellBeforeABrick () throws Exception {
        open(1);
        slide(screen().lion, 0, -100, 1, 10);
    }

    @Test
    void lionStoppingOnAStarCollectsItOnce () throws Exception {
        open(1);
        slide(screen().lion, 0, -100, 1, 10);
        assertTrue(call(() -> screen().star1.on));
        // The pause lets more frames run while the lion stays on the star, and a count of 1 shows
        // that the star is counted only once.
        Thread.sleep(200);
        assertEquals(1, call(() -> screen().numberStars));
    }

    @Test
    void allLionsOnPlacesSavesStarsAndBuildsNextLevel () throws Exception {
        open(1);
        // Only lion 1 is present in level 1; the absent five must not block the win.
        assertFalse(screen().lion2Existence);
        slide(screen().lion, 0, -100, 1, 10);
        // From (1, 10) a right swipe reaches level 1's place. The win then saves this play's one
        // star and builds level 2, which the test sees from its map path and lion2's start cell.
        swipe(screen().lion, 100, 0);
        until(() -> screen().levelXml.equals("maps/1_2.xml") && screen().lion2.position.equals(new Vector2(2, 9)));
        assertEquals(1, call(() -> stars().getInteger("maps/1_1.xml")));
        assertEquals(0, call(() -> screen().numberStars));
    }

    @Test
    void lionOffTheMapResetsTheLevel () throws Exception {
        open(1);
        slide(screen().lion, 0, -100, 1, 10);
        // A left swipe from (1, 10) meets no brick, so the lion runs off the map. The level then
        // restarts with the lion back on (1, 4) and the star uncollected.
        swipe(screen().lion, -100, 0);
        until(() -> screen().lion.stop && screen().lion.position.equals(new Vector2(1, 4)));
        assertFalse(call(() -> screen().star1.on));
        assertEquals(0, call(() -> screen().numberStars));
    }

    @Test
    void refreshRestartsTheLevel () throws Exception {
        open(1);
        slide(screen().lion, 0, -100, 1, 10);
        // The count is taken before the refresh, so a rebuilt level that made its own SpriteBatch,
        // and with it a default shader, would raise it.
        int shaders = call(ShaderProgram::getNumManagedShaderPrograms);
        tap(screen().refresh);
        until(() -> screen().lion.position.equals(new Vector2(1, 4)));
        assertFalse(call(() -> screen().star1.on));
        assertEquals(0, call(() -> screen().numberStars));
        // The rebuilt level draws with the batch it had.
        assertEquals(shaders, call(ShaderProgram::getNumManagedShaderPrograms));
    }

    @Test
    void pauseMenuResumesRestartsOrGoesBackToLevels () throws Exception {
        open(1);
        GameScreen game = screen();
        tap(game.pauseActor);
        assertTrue(call(() -> game.backToGame.isVisible() && !game.pauseActor.isVisible()));
        // The ui sheet is laid out in 360-pixel cells.
        assertEquals(360, Assets.instance.uiBackToGame.getRegionX());
        tap(game.backToGame);
        assertTrue(call(() -> !game.backToGame.isVisible() && game.pauseActor.isVisible()));

        // The lion is moved first, so that the restart from the pause menu shows as its return to
        // (1, 4).
        slide(game.lion, 0, -100, 1, 10);
        tap(game.pauseActor);
        tap(game.refreshMenu);
        until(() -> game.lion.position.equals(new Vector2(1, 4)));
        assertTrue(call(() -> !game.refreshMenu.isVisible() && game.refresh.isVisible()));

        tap(game.pauseActor);
        tap(game.backLevel);
        assertTrue(call(() -> MyGdxGame.getInstance().getScreen() == menu()));
        // The pause menu is still open when a level is opened again; resume closes it.
        open(1);
        tap(game.backToGame);
        assertTrue(call(() -> game.pauseActor.isVisible()));
    }

    @Test
    void levelTilesShowTheSavedStars () throws Exception {
        // Two stars are saved for level 4 and the menu is shown. Tile 4 is then drawn into a batch
        // that records instead of drawing, keeping only the x of each region taken from y 810 of
        // its texture.
        IntArray overlays = call(() -> {
            stars().putInteger("maps/1_4.xml", 2);
            stars().flush();
            MyGdxGame.getInstance().setLevelScreen();
            IntArray drawn = new IntArray();
            SpriteBatch batch = new SpriteBatch() {
                @Override
                public void draw (TextureRegion region, float x, float y, float width, float height) {
                    if (region.getRegionY() == 810) drawn.add(region.getRegionX());
                }
            };
            tile(4).draw(batch, 1);
            batch.dispose();
            return drawn;
        });
        // The empty tile, then star1 and star2 of the levelNumbers row at y 810.
        assertEquals(IntArray.with(0, 450, 300), overlays);
    }

    @Test
    void moveTableSlidesLeftAndBackAndIgnoresOtherWords () throws Exception {
        // root is the table's parent, the group that moveTable slides sideways.
        Group root = menu().table.getParent();
        // One screen is the 450 units of the menu camera.
        call(() -> { menu().moveTable("left"); return null; });
        until(() -> root.getX() == -450);
        // moveTable does not handle "up", so after 400 ms the table must still be at -450.
        call(() -> { menu().moveTable("up"); return null; });
        Thread.sleep(400);
        assertTrue(call(() -> root.getX() == -450));
        call(() -> { menu().moveTable("right"); return null; });
        until(() -> root.getX() == 0);
    }

    @Test
    void backToLevelsThenAnotherLevelBuildsAndPlaysThatLevel () throws Exception {
        open(1);
        GameScreen game = screen();
        assertEquals(new Vector2(1, 4), game.lion.position);
        // The count is taken while level 1 is open, so that going through the menu and into level
        // 2 must come back to the same number.
        int textures = call(Texture::getNumManagedTextures);
        tap(game.pauseActor);
        tap(game.backLevel);
        open(2);
        // The level menu released the textures it loaded.
        assertEquals(textures, call(Texture::getNumManagedTextures));
        assertEquals(new Vector2(2, 4), game.lion.position);
        assertEquals(new Vector2(2, 9), game.lion2.position);
        assertEquals(new Vector2(2, 8), game.star1.position);
        assertEquals(4, game.brick.getStage().getActors().size);
        // Resume closes the pause menu that was left open, so that the swipe can move the lion.
        tap(game.backToGame);
        // Level 2's place at (2, 7) stops the lion; level 1 has none there.
        slide(game.lion, 0, -100, 2, 7);
    }

    // Sliding, swiping and saving rules.

    @Test
    void lionStopsBesideAnotherLionAndOnAPlace () throws Exception {
        open(5);
        GameScreen game = screen();
        // Lion 1 moves up to (1, 12), lion 2 swiped left stops at (2, 12) beside it, and lion 2
        // swiped down then stops on (2, 5).
        slide(game.lion, 0, -100, 1, 12);
        slide(game.lion2, -100, 0, 2, 12);
        slide(game.lion2, 0, 100, 2, 5);
    }

    @Test
    void swipeOnAMovingLionAndTapOnALionMoveNothing () throws Exception {
        open(1);
        Lion lion = screen().lion;
        swipe(lion, 0, -100);
        // This right swipe lands while the lion is still sliding up, so it is ignored and the lion
        // still ends at (1, 10).
        swipe(lion, 100, 0);
        until(() -> lion.stop);
        assertEquals(new Vector2(1, 10), lion.position);
        // A tap has zero length, so Lion does not start a slide.
        tap(lion);
        Thread.sleep(200);
        assertTrue(call(() -> lion.stop && lion.position.equals(new Vector2(1, 10))));
    }

    @Test
    void lowerStarCountIsNotSaved () throws Exception {
        // The stored 3 is above the 1 this play earns, so the win must keep 3.
        call(() -> { stars().putInteger("maps/1_1.xml", 3).flush(); return null; });
        open(1);
        slide(screen().lion, 0, -100, 1, 10);
        swipe(screen().lion, 100, 0);
        until(() -> screen().levelXml.equals("maps/1_2.xml"));
        assertEquals(3, call(() -> stars().getInteger("maps/1_1.xml")));
    }
}
