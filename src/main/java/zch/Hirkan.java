/*
 * Robocode robot that sweeps its radar back and forth, aims its gun at each scanned robot and
 * fires harder at nearer ones; the constructor sets the values that run and onScannedRobot read.
 */
package zch;

import java.awt.Color;

import robocode.AdvancedRobot;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;

public class Hirkan extends AdvancedRobot {
    double licznik;
    double ruch;      //dystans ruchu robota
    double katSkanu;  //kat obrotu radaru

    public void run() {
        setColors(Color.white,Color.red,Color.red);
        setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);
        while (true) {
          turnRadarRight(katSkanu);
       	  execute();
           }
    }

    public void onHitWall(HitWallEvent e) {
        setTurnRight(90 + e.getBearing());
    }

    public void onScannedRobot(ScannedRobotEvent e) {
       
       // Reversing the sweep on each scan keeps the radar swinging over the target.
       katSkanu *= -1;
       setTurnGunRight(normalRelativeAngle(getHeading() + 
                      e.getBearing() - getGunHeading()));    
       // ruch is infinite, so the robot never stops moving forward on its own.
       setAhead(ruch);
       if (e.getDistance() < 150) 
          fire(3);
       else if (e.getDistance() < 350)
           fire(2); 

       else 
           fire(1);

       
    }

    /**
     * Wraps into (-180, 180], e.g. 270 becomes -90, so the gun takes the shorter turn.
     */
    public double normalRelativeAngle(double angle) {
        if (angle > -180 && angle <= 180)
            return angle;
        double fixedAngle = angle;
        while (fixedAngle <= -180)
            fixedAngle += 360;
        while (fixedAngle > 180)
            fixedAngle -= 360;
        return fixedAngle;
    }

    private final void initialize() {
        licznik = 0;
        ruch = Double.POSITIVE_INFINITY;
        katSkanu = 45;
    }

    public Hirkan() {
        initialize();
    }
}
