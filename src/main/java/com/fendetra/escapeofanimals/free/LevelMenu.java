/*
 * Shows the level-selection screen for ten maps. show builds two cameras, a background sprite and
 * a scene2d stage holding a five-column table of level buttons, then routes input through a
 * gesture detector and the stage. render draws the background through a unit-width camera and then
 * the stage on top. Each button reads saved star counts from preferences to draw its overlay. A
 * tap on a button hands its map path to the game and switches to the game screen. hide disposes
 * what show made.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class LevelMenu implements Screen {

    public String nameSection;

    Texture levelBack;
    TextureRegion levelBackReg;
    Sprite sprite;

    Texture levelNumber;

    FileHandle fileSkin;

    SpriteBatch spriteBatch;
    OrthographicCamera cam, camera;

    float w, h;

    public void NameSection (String name) {
        nameSection = name;
    }

    private Stage stage;
    Table table;

    @Override
    public void show() {
        fileSkin = Gdx.files.internal("data/Holo-light-hdpi.json");

        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        // cam is 450 units wide with height following the screen ratio, so a 1080x1920 screen
        // gives 450x800; camera is 1 unit wide and h/w tall to match the sprite sized below.
        cam = new OrthographicCamera(450, 450 * (h / w));
        camera = new OrthographicCamera(1, h / w);
        spriteBatch = new SpriteBatch();


        levelBack = new Texture(Gdx.files.internal("images/LevelBackground.png"));
        levelBack.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The region covers the whole 1080x1920 background image.
        levelBackReg = new TextureRegion(levelBack, 0, 0, 1080, 1920);

        levelNumber = new Texture(Gdx.files.internal("images/levelNumbers.png"));
        levelNumber.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        sprite = new Sprite(levelBackReg);
        // Width becomes 1 and height keeps the image ratio, 1920/1080 ≈ 1.78. Centring on the
        // origin puts it in the middle of the unmoved camera's view.
        sprite.setSize(1, sprite.getHeight() / sprite.getWidth());
        sprite.setPosition(-sprite.getWidth() / 2, -sprite.getHeight() / 2);

        stage = new Stage();
        table = new Table();


        // Each button gets its level number, map path and a 150x162 face rectangle in the
        // levelNumbers atlas. Faces step 150 pixels across, so level 7 wraps to x 0, y 162. Every
        // cell is 70x70.
        table.add(new LevelGroup(1, "maps/1_1.xml", 0, 0, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(2, "maps/1_2.xml", 150, 0, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(3, "maps/1_3.xml", 300, 0, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(4, "maps/1_4.xml", 450, 0, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(5, "maps/1_5.xml", 600, 0, 150, 162)).height(70).width(70);
        // Ends the first row of five; levels 6 to 10 form the second.
        table.row();
        table.add(new LevelGroup(6, "maps/1_6.xml", 750, 0, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(7, "maps/1_7.xml", 0, 162, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(8, "maps/1_8.xml", 150, 162, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(9, "maps/1_9.xml", 300, 162, 150, 162)).height(70).width(70);
        table.add(new LevelGroup(10, "maps/1_10.xml", 450, 162, 150, 162)).height(70).width(70);
        stage.addActor(table);

        GestureDetector gd = new GestureDetector(new GestureDetection());
        // The gesture detector comes first, so it sees every input event before the stage does.
        InputMultiplexer im = new InputMultiplexer(gd, stage);

        Gdx.input.setInputProcessor(im);

    }

    @Override
    public void render (float delta) {
        // The background is drawn and its batch ended before the stage draws, so the buttons paint
        // over it.
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        sprite.draw(spriteBatch);
        spriteBatch.end();

        // The stage draws and hit-tests through cam instead of its viewport's own camera.
        stage.getViewport().setCamera(cam);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    /**
     * Slides the whole stage root over 0.3 seconds. "right" returns to x 0, and "left" shifts it
     * one cam width to the left, 450 units. Any other string does nothing.
     */
    public void moveTable(String direction) {
        if ("right".equals(direction)) {
            stage.addAction(Actions.moveTo(0, 0, 0.3f));
        }
        if ("left".equals(direction)) {
            stage.addAction(Actions.moveTo(-cam.viewportWidth , 0, 0.3f));
        }
    }

    @Override
    public void resize (int width, int height) {
    }

    /**
     * Releases what show() made; the next show() makes it again.
     */
    @Override
    public void hide () {
        // Disposing the textures also invalidates every region cut from them, including those held
        // by the level buttons. render must not run again until show rebuilds them.
        spriteBatch.dispose();
        levelBack.dispose();
        levelNumber.dispose();
        stage.dispose();
    }

    @Override
    public void pause () {
    }

    @Override
    public void resume () {
    }

    @Override
    public void dispose () {
    }

    /**
     * Every callback returns false, so the detector claims no gesture and events reach the stage.
     */
    private class GestureDetection implements GestureDetector.GestureListener {

        @Override
        public boolean fling (float velocityX, float velocityY, int button) {
            return false;
        }

        @Override
        public boolean touchDown (float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean tap (float x, float y, int count, int button) {
            return false;
        }

        @Override
        public boolean longPress (float x, float y) {
            return false;
        }

        @Override
        public boolean pan (float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean panStop (float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean zoom (float initialDistance, float distance) {
            return false;
        }

        @Override
        public boolean pinch (Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
            return false;
        }

        @Override
        public void pinchStop () {
        }
    }

    /**
     * One level button: a group holding a single LevelActor that draws the face and the star
     * overlay.
     */
    private class LevelGroup extends Group {
        private TextureRegion region;
        private TextureRegion star1, star2, star3, none;

        public LevelGroup (int numbLev, final String mapPath, int x, int y, int width, int height) {
            region = new TextureRegion(levelNumber, x, y, width, height);
            // Four overlay regions from the row at y 810, drawn stacked over the face in the same
            // rectangle.
            star1 = new TextureRegion(levelNumber, 450, 810, 150, 162);
            star2 = new TextureRegion(levelNumber, 300, 810, 150, 162);
            star3 = new TextureRegion(levelNumber, 150, 810, 150, 162);
            none = new TextureRegion(levelNumber, 0, 810, 150, 162);

            // Star counts are read once, when the group is built. getInteger yields 0 for a
            // missing key, so an unplayed level shows the zero-star overlay. Counts saved later
            // appear only after show builds new groups.
            Preferences prefs = Gdx.app.getPreferences("LevelsStars");
            prefs.getInteger("maps/1_1.xml");
            prefs.getInteger("maps/1_2.xml");
            prefs.getInteger("maps/1_3.xml");
            int lev4 = prefs.getInteger("maps/1_4.xml");
            int lev5 = prefs.getInteger("maps/1_5.xml");
            int lev6 = prefs.getInteger("maps/1_6.xml");
            int lev7 = prefs.getInteger("maps/1_7.xml");
            int lev8 = prefs.getInteger("maps/1_8.xml");
            int lev9 = prefs.getInteger("maps/1_9.xml");
            int lev10 = prefs.getInteger("maps/1_10.xml");


            class LevelActor extends Actor {
                private Batch batch;

                public LevelActor (int numb, int first, int second, int third, int fourth, int fifth, int sixth, int seventh, final String mapPath ){
                    // The actor stays 64x64 inside its group, which the table sizes to 70x70.
                    setSize(64, 64);
                    addListener(new LevelButtonListener() {
                        @Override
                        protected void action () {
                            // The map path is set on the game before the screen switch, so the
                            // game screen starts with that level chosen.
                            MyGdxGame.getInstance().game.Level(mapPath);
                            MyGdxGame.getInstance().setGameScreen();
                        }
                    });
                }

                // Draws the star overlay (starCount stars) when this group is level num
                public void BatchDraw(int num, int starCount) {
                    // Only the call whose num equals this button's level paints anything. draw
                    // passes levels 4 to 10, so levels 1 to 3 get no overlay, and a count outside
                    // 0 to 3 draws nothing.
                    if (numbLev == num) {

                        // Overlays stack: each count draws the base frame and then the stars up to
                        // that count. For example, 2 draws none, then star1, then star2.
                        if (starCount == 1) {
                            batch.draw(none, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star1, getX(), getY(), getWidth(), getHeight());
                        }
                        if (starCount == 2) {
                            batch.draw(none, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star1, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star2, getX(), getY(), getWidth(), getHeight());
                        }
                        if (starCount == 3) {
                            batch.draw(none, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star1, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star2, getX(), getY(), getWidth(), getHeight());
                            batch.draw(star3, getX(), getY(), getWidth(), getHeight());
                        }
                        if (starCount == 0) {
                            batch.draw(none, getX(), getY(), getWidth(), getHeight());
                        }
                    }
                }
                @Override
                public void draw (Batch batch, float parentAlpha) {
                    // Kept in a field so BatchDraw can draw with it; it is valid only during this
                    // draw call.
                    this.batch = batch;
                    batch.setColor(getColor());
                    batch.draw(region, getX(), getY(), getWidth(), getHeight());

                    BatchDraw(4, lev4);
                    BatchDraw(5, lev5);
                    BatchDraw(6, lev6);
                    BatchDraw(7, lev7);
                    BatchDraw(8, lev8);
                    BatchDraw(9, lev9);
                    BatchDraw(10, lev10);
                }
            }
            addActor(new LevelActor(0, 0, 0, 0, 0, 0, 0, 0, mapPath));
        }
    }

    /**
     * Treats a touch as a tap only when the pointer lifts within 20 units of where it went down on
     * both axes, so a drag across buttons opens nothing. Down at (10,10) and up at (25,28) gives
     * 15 and 18, which fires action. Up at (35,10) gives 25 on x and fires nothing.
     */
    public abstract class LevelButtonListener extends InputListener {
        private float x, y;

        @Override
        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            this.y = y;
            this.x = x;
            // Returning true makes scene2d deliver the matching touchUp to this listener.
            return true;
        }

        @Override
        public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            if(Math.abs(this.y - y) < 20 && Math.abs(this.x - x) < 20) {
                action();
            }
        }

        protected abstract void action ();

    }
}
