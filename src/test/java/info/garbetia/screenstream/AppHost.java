/*
 * Runs the app under Robolectric as one long JUnit method. It serves the stream on the loopback,
 * launches the activity and grants capture consent, then loops: it advances the main looper in 100
 * ms steps and polls a queue filled by a console thread. Each command goes through step, and show
 * then prints new activity starts, new permission requests and the screen text. The static fields
 * carry the service controller and the last permission requests between run, step and show.
 */
package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.os.Looper;
import io.screenstream.mjpeg.MjpegState;
import io.screenstream.mjpeg.MjpegStreamingModuleService;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import unnamed.NetworkAddress;
import unnamed.NetworkMonitor;

/**
 * The app's host, not a test: started by the README's start command, it runs until it is stopped.
 * It prints what the screen shows after the start and after each step that it reads from the console:
 * {@code tap TEXT}, {@code type TEXT}, {@code back}, {@code shot FILE}, {@code restart} (the
 * stream stops and starts again), and {@code allow} and {@code deny}, which answer the app's
 * permission request.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * Replaced on restart, so the final destroy stops whichever service is current.
     */
    private static ServiceController<? extends Service> service;
    /**
     * Compared by identity with the latest request: asked stops a request from being printed
     * twice, answered stops it from being answered twice.
     */
    private static ShadowActivity.PermissionsRequest asked;
    private static ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out; // the app's log, with the analytics stand-in's events
        // Integer.getInteger gives 8080 when the system property port is missing or not a number.
        AppLaunch.serveOnLoopback(Integer.getInteger("port", 8080));
        // Granted before launch, so the app already holds the local network permission when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NetworkMonitor.LOCAL_NETWORK_PERMISSION);
        Activity activity = AppLaunch.launch().get();
        System.out.println("Started " + activity.getClass().getName() + "; screen capture allowed");
        service = AppLaunch.answerConsent(activity, Activity.RESULT_OK);
        reportLoopback();
        MjpegState state = KoinJavaComponent.get(MjpegState.class);
        for (NetworkAddress address : state.getAddressState().getValue().getAddresses()) {
            String base = "http://" + address.getOrigin().host + ":" + address.getOrigin().port;
            System.out.println("MJPEG stream: " + base + MjpegStreamingModuleService.STREAM_PATH);
            System.out.println("Single JPEG:  " + base + MjpegStreamingModuleService.JPEG_PATH);
        }
        System.out.println("The app's files (app_settings.json, mjpeg_settings.json): " + activity.getFilesDir());
        System.out.println("Stop with Ctrl-C, or give -Dseconds=N to stop the stream after N seconds");
        BlockingQueue<String> steps = new LinkedBlockingQueue<>();
        // Standard input is read on its own thread so a blocking read never holds up the looper.
        // As a daemon, the thread does not keep the JVM alive after run returns.
        Thread console = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(steps::add));
        console.setDaemon(true);
        console.start();
        show(activity);
        // Long.MAX_VALUE / 1000 keeps seconds * 1000 from overflowing when no limit is given. With
        // -Dseconds=5 the loop makes 50 rounds.
        long seconds = Long.getLong("seconds", Long.MAX_VALUE / 1000);
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            // waited counts this simulated looper time, not wall time; poll then waits up to 100
            // ms of real time for a command.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String step = steps.poll(100, TimeUnit.MILLISECONDS);
            // Blank lines are ignored, and surrounding spaces are stripped before the command is
            // parsed.
            if (step != null && !step.isBlank()) {
                System.out.println("> " + step);
                if (!step(activity, step.strip())) {
                    System.out.println("Steps: tap TEXT, type TEXT, back, shot FILE, restart, allow, deny; nothing on the screen fits: " + step);
                }
                // The screen is printed after every command, including one that failed.
                show(activity);
            }
        }
        // Reached only when the seconds limit runs out.
        service.destroy();
    }

    /** Tells the app's network callback of this machine's loopback, as a device tells a new callback of its networks. */
    private static void reportLoopback() throws Exception {
        DeviceNetworks.report(100, NetworkCapabilities.TRANSPORT_ETHERNET, InetAddress.getLoopbackAddress().getHostAddress());
    }

    private static boolean step(Activity activity, String step) throws Exception {
        // The limit of 2 keeps spaces in the argument: "type 12 34" gives "12 34", and a lone
        // "back" gives "".
        String[] words = step.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                return Screen.tap(activity, argument);
            case "type":
                return Screen.type(activity, argument);
            case "back":
                Screen.back(activity);
                return true;
            case "allow":
            case "deny":
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // With no request, or one already answered, the step counts as failed.
                if (request == null || request == answered) {
                    return false;
                }
                answered = request;
                AppLaunch.answerPermissions(activity, request, words[0].equals("allow"));
                return true;
            case "restart":
                // restart returns a new controller, and the new service gets the loopback report
                // again, as the first one did.
                service = AppLaunch.restart(service);
                reportLoopback();
                return true;
            case "shot":
                Screen.shot(activity, new File(argument));
                System.out.println("Wrote " + new File(argument).getAbsolutePath());
                return !argument.isEmpty();
            default:
                return false;
        }
    }

    /** Prints what the screen shows, the activities the app started and the permissions it asked for. */
    private static void show(Activity activity) throws InterruptedException {
        // The app is let settle before anything is read.
        Screen.settle();
        // Each started intent is taken off the queue, so it prints once: its action if it has one,
        // otherwise its component.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("Started activity: " + (started.getAction() != null ? started.getAction() : started.getComponent().flattenToShortString()));
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only a request not printed before is listed.
        if (request != null && request != asked) {
            asked = request;
            for (String permission : request.requestedPermissions) {
                System.out.println("Asked for: " + permission);
            }
        }
        System.out.println("== screen ==");
        Screen.lines(activity).forEach(System.out::println);
        System.out.println("============");
    }
}
