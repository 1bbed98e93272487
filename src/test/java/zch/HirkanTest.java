/*
 * Runs real Robocode battles between two robots matching zch.Hirkan* and checks the recorded
 * snapshots for paint colours, bullet power and heading, and body heading. One static engine, with
 * this class registered once as its listener, appends every turn to a shared list that battle
 * clears, so battles must run one at a time.
 */
package zch;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.util.*;

import org.junit.Test;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class HirkanTest extends BattleAdaptor {
    static List<ITurnSnapshot> turns = new ArrayList<>();
    static RobocodeEngine engine = new RobocodeEngine(new File("target"));

    static {
        engine.addBattleListener(new HirkanTest());
    }

    public void onTurnEnded(TurnEndedEvent e) {
        turns.add(e.getTurnSnapshot());
    }

    static List<ITurnSnapshot> battle(double distance) {
        turns.clear();
        // Robot 0 starts at (100,100) and robot 1 sits distance units east, both with heading 0.
        RobotSetup[] at = {new RobotSetup(100.0, 100.0, 0.0), new RobotSetup(100 + distance, 100.0, 0.0)};
        // One round; passing true makes runBattle wait until the battle ends.
        engine.runBattle(new BattleSpecification(new BattlefieldSpecification(), 1, 450, 0.1, 50, false,
                engine.getLocalRepository("zch.Hirkan*,zch.Hirkan*"), at), true);
        // Returns the shared list itself, which the next battle clears.
        return turns;
    }

    @Test
    public void joinsPainted() {
        IRobotSnapshot r = battle(100).get(99).getRobots()[0];
        assertEquals(Color.white.getRGB(), r.getBodyColor());
        assertEquals(Color.red.getRGB(), r.getGunColor());
        assertEquals(Color.red.getRGB(), r.getRadarColor());
    }

    @Test
    public void firesHarderWhenCloser() {
        double[] distances = {500, 250, 100};
        for (int power = 1; power <= 3; power++) {
            IBulletSnapshot b = null;
            // Keeps only the first bullet robot 0 fires in the battle.
            for (ITurnSnapshot t : battle(distances[power - 1]))
                for (IBulletSnapshot s : t.getBullets())
                    if (b == null && s.getOwnerIndex() == 0)
                        b = s;
            assertEquals(power, b.getPower(), 0);
            // Heading is compass-style, so atan2 takes the x offset first.
            assertEquals(Math.atan2(distances[power - 1], -80), b.getHeading(), 0.05);
        }
    }

    @Test
    public void turnsEastAlongTopWall() {
        assertEquals(Math.PI / 2, battle(100).get(99).getRobots()[0].getBodyHeading(), 1e-9);
    }

    @Test
    public void normalRelativeAngleKeepsHalfOpenRange() {
        Hirkan h = new Hirkan();
        // Both 180 and -180 map to 180, and 630 becomes 630 - 720 = -90.
        assertEquals(180, h.normalRelativeAngle(180), 0);
        assertEquals(180, h.normalRelativeAngle(-180), 0);
        assertEquals(-90, h.normalRelativeAngle(630), 0);
    }
}
