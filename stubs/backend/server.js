/*
 * Stand-in for the ride service's backend, for local runs and tests of the driver app; it is not the
 * real service. It answers the REST endpoints of src/main/java/.../api/ApiService.java and the
 * socket.io events of socket/WebSocketService.java from an in-memory state that is seeded from
 * seed.json at start. Every answer is worked out from the request
 * and that state. Uploaded files go to a temp directory. Test hooks live under /test/.
 *
 * Start:   cd stubs/backend && npm install && node server.js     (PORT env, default 8089; 127.0.0.1)
 * App:     api_base_url = http://127.0.0.1:8089/   socket_url = http://127.0.0.1:8089
 */
'use strict';

const fs = require('fs');
const os = require('os');
const path = require('path');
const http = require('http');
const crypto = require('crypto');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');

const PORT = parseInt(process.env.PORT || '8089', 10);
const HOST = '127.0.0.1';
const BASE = `http://${HOST}:${PORT}`;
const SEED_FILE = path.join(__dirname, 'seed.json');
const UPLOAD_DIR = fs.mkdtempSync(path.join(os.tmpdir(), 'ride-backend-uploads-'));
const PAGE_SIZE = 10;
const SETTLE_SEC = 24 * 3600;      // earnings of the last 24 h are "available soon", older ones payable
const MIN_PAYOUT = 10;
const OFFER_GRACE_SEC = 5;         // an offered ride may still be accepted this long after its countdown
const REVIEW_REPLY = 'Your profile is under review with our team, once it will be verified we will notify you by an email.';
const IMAGE_DIR = path.join(__dirname, 'images');   // the seed's pictures, and one for every route map

const now = () => Math.floor(Date.now() / 1000);
const round2 = (n) => Math.round((Number(n) + Number.EPSILON) * 100) / 100;
const money = (n) => round2(n).toFixed(2);
const num = (v) => { const n = parseFloat(v); return Number.isFinite(n) ? n : NaN; };
const str = (v) => (v === undefined || v === null ? '' : String(v).trim());
const byId = (list, id) => list.find((x) => x._id === id) || null;
const newToken = () => crypto.randomBytes(24).toString('hex');
const room = (providerId) => `provider:${providerId}`;

/* ---------------------------------------------------------------- state */

let S;

/** Replaces "now", "now-2d", "now+3h" (units s m h d) anywhere in the seed by epoch seconds. */
function resolveTimes(v, t0) {
    if (typeof v === 'string') {
        const m = /^now(?:([+-])(\d+(?:\.\d+)?)([smhd]))?$/.exec(v);
        if (!m) return v;
        if (!m[1]) return t0;
        const unit = { s: 1, m: 60, h: 3600, d: 86400 }[m[3]];
        return Math.round(t0 + (m[1] === '-' ? -1 : 1) * parseFloat(m[2]) * unit);
    }
    if (Array.isArray(v)) return v.map((x) => resolveTimes(x, t0));
    if (v && typeof v === 'object') {
        const o = {};
        for (const k of Object.keys(v)) o[k] = resolveTimes(v[k], t0);
        return o;
    }
    return v;
}

function load() {
    const seed = resolveTimes(JSON.parse(fs.readFileSync(SEED_FILE, 'utf8')), now());
    delete seed._comment;
    S = Object.assign(seed, {
        offers: {}, declines: [], cancellations: [], help_requests: [], password_resets: [],
        locations: [], uploads: [], submissions: [], events: [],
    });
    for (const r of S.rides) fillEstimate(r);
}

function log(kind, data) {
    S.events.push(Object.assign({ at: now(), kind }, data));
    if (S.events.length > 500) S.events.shift();
}

/** Straight-line distance in km between two {latitude, longitude}. */
function distanceKm(a, b) {
    if (!a || !b) return 0;
    const rad = (x) => (x * Math.PI) / 180;
    const dLat = rad(b.latitude - a.latitude), dLon = rad(b.longitude - a.longitude);
    const h = Math.sin(dLat / 2) ** 2 + Math.cos(rad(a.latitude)) * Math.cos(rad(b.latitude)) * Math.sin(dLon / 2) ** 2;
    return 2 * 6371 * Math.asin(Math.sqrt(h));
}

/** Estimate of a ride from its category's rates and the distance between pick-up and drop-off. */
function fillEstimate(r) {
    const cat = byId(S.categories, r.category_id);
    const km = distanceKm(r.source, r.destination);
    if (r.fare_estimate === undefined) r.fare_estimate = round2(cat.base_fare + km * cat.per_km);
    if (r.time_estimate === undefined) r.time_estimate = Math.max(1, Math.ceil((km / 30) * 60)); // minutes at 30 km/h
}

const provider = (id) => (id ? byId(S.providers, id) : null);
const taxiOf = (p) => (p && p.taxi_id ? byId(S.taxis, p.taxi_id) : null);
const carOf = (t) => (t ? byId(S.cars, t.car_id) : null);
const fullUrl = (u) => (!u ? '' : /^https?:\/\//.test(u) ? u : BASE + u);
const fullName = (x) => `${(x && x.first_name) || ''} ${(x && x.last_name) || ''}`.trim();
const carTitle = (car) => (car ? `${car.make} ${car.title}` : '');
const connected = (providerId) => {
    const r = io.sockets.adapter.rooms.get(room(providerId));
    return !!(r && r.size);
};

/* ---------------------------------------------------------------- JSON views (Gson names of the app's models) */

/** model/User */
function userView(p) {
    const t = taxiOf(p);
    return {
        _id: p._id, login_token: p.login_token || '', first_name: p.first_name, last_name: p.last_name,
        email: p.email, mobile: p.mobile, country_code: p.country_code || '', zone_id: p.zone_id,
        is_online: !!p.is_online, profile_photo: fullUrl(p.profile_photo), plateno: t ? t.plateno : '',
        car_title: carTitle(carOf(t)), category_id: t ? t.type_ids[0] : '', avg_rating: p.avg_rating || 0,
        language: p.language || 'en', link: 'false',
    };
}

/** model/Ride */
function rideView(r) {
    const u = byId(S.users, r.user_id) || {};
    const cat = byId(S.categories, r.category_id) || {};
    const p = provider(r.provider_id);
    const t = taxiOf(p);
    const pay = r.payment || {};
    const gstPer = pay.gst_per !== undefined ? pay.gst_per : cat.gst_per || 0;
    const pstPer = pay.pst_per !== undefined ? pay.pst_per : cat.pst_per || 0;
    const taxed = pay.fare !== undefined ? pay.fare : r.fare_estimate;
    const v = {
        ride_id: r._id, user_name: fullName(u), user_mobile: u.mobile || '', ride_status: r.status,
        source: r.source, destination: r.destination, load_sec: r.load_sec || 0, start_on: r.start_on || 0,
        finished: r.finished_at || 0, fare_estimate: r.fare_estimate, fare_charged: pay.fare_charged || 0,
        payment_method: r.payment_method || '', path_image: `${BASE}/images/map_${r._id}.png`,
        path_image2: `${BASE}/images/map2_${r._id}.png`, payment_type: r.payment_type || '',
        time_estimate: r.time_estimate || 0, car_title: carTitle(carOf(t)), plateno: t ? t.plateno : '',
        rating: r.rating || 0, is_rated: !!r.is_rated, ride_type: r.ride_type,
        base_fare: pay.base_fare !== undefined ? pay.base_fare : cat.base_fare || 0,
        gst_per: gstPer, gst_value: pay.gst_value !== undefined ? pay.gst_value : round2((taxed * gstPer) / 100),
        pst_per: pstPer, pst_value: pay.pst_value !== undefined ? pay.pst_value : round2((taxed * pstPer) / 100),
        instructions: r.instructions || '', driver_image: p ? fullUrl(p.profile_photo) : '',
        category_image: `${BASE}/images/category_${cat._id}.png`, category_name: cat.title || '',
    };
    if (r.status === 'completed') {
        const charged = pay.fare_charged || 0;
        const unpaid = isNonPayment(r.payment_type);
        v.actual_fare = money(charged);
        v.amount_collected = money(unpaid ? 0 : charged);
        v.returned_amount = money(0);
    }
    return v;
}

const isNonPayment = (type) => str(type).toLowerCase() === 'non payment';

/** Totals of a provider's completed rides: [count, fare_charged, gst, pst]. */
function totals(rides) {
    return rides.reduce((a, r) => {
        const pay = r.payment || {};
        return [a[0] + 1, a[1] + (pay.fare_charged || 0), a[2] + (pay.gst_value || 0), a[3] + (pay.pst_value || 0)];
    }, [0, 0, 0, 0]);
}

const completedOf = (p) => S.rides.filter((r) => r.provider_id === p._id && r.status === 'completed');
const receiptUrl = (r) => `${BASE}/showReceipt/${encodeURIComponent(r._id)}`;

/** model/RideReceipt */
function receiptView(r, p) {
    const u = byId(S.users, r.user_id) || {};
    const t = taxiOf(p);
    const pay = r.payment || {};
    const day = new Date((r.finished_at || 0) * 1000).toDateString();
    const [count, earned, gst, pst] = totals(completedOf(p).filter((x) =>
        new Date(x.finished_at * 1000).toDateString() === day && x.finished_at <= r.finished_at));
    return {
        _id: r._id, invoice_no: r.invoice_no || 0,
        payment: {
            fare_estimate: r.fare_estimate, waiting_second: r.wait_sec || 0, waiting_charge: pay.waiting_charge || 0,
            fare_charged: pay.fare_charged || 0, base_fare: pay.base_fare || 0, gst_per: pay.gst_per || 0,
            gst_value: pay.gst_value || 0, pst_per: pay.pst_per || 0, pst_value: pay.pst_value || 0,
        },
        last_bill: {
            srs: p.srs_id || '', price_with_taxes: pay.fare_charged || 0, print_option: r.print_option || p.print_option || '',
            email: u.email || '', date_time: r.finished_at || 0, srm_transaction_no: r.srs_transaction_no || '',
            transectionTime: r.finished_at || 0, transectionNo: r.transaction_no || '',
            total_gst: money(gst), total_qst: money(pst), total_ride: String(count), total_earning: money(earned),
        },
        basic: {
            path_image: `${BASE}/images/map_${r._id}.png`, path_image2: `${BASE}/images/map2_${r._id}.png`,
            url: receiptUrl(r), schedule: !!r.schedule, reminder_sent: false, ride_status: r.status,
            NoPaymentReason: r.no_payment_reason || '', payment_type: r.payment_type || '',
            vehicle: { plateno: t ? t.plateno : '', title: carTitle(carOf(t)) },
            provider_id: {
                _id: p._id, mobile: p.mobile, email: p.email, first_name: p.first_name, last_name: p.last_name,
                other_info: p.other_info || {}, avg_rating: p.avg_rating || 0, profile_photo: fullUrl(p.profile_photo),
                login_time: p.login_time || 0, device_id: p.device_id || '', online_taxi: t ? t._id : '',
            },
            is_rated: !!r.is_rated, instructions: r.instructions || '',
            ride_payment: r.status === 'completed' && !isNonPayment(r.payment_type),
            cancelled_by: r.cancelled_by || '', ride_type: r.ride_type, booked_by: r.schedule ? 'schedule' : 'app',
            user_id: { _id: u._id, first_name: u.first_name, last_name: u.last_name, mobile: u.mobile, email: u.email, login_time: u.login_time || 0 },
        },
        time: { started: r.started_at || 0, finished: r.finished_at || 0, ride_on: r.start_on || 0, accepted: r.accepted_at || 0 },
    };
}

/* ---------------------------------------------------------------- HTTP helpers */

const ok = (res, reply, extra) => res.json(Object.assign({ status: 200, reply }, extra));
const fail = (res, code, reply) => res.status(code).json({ status: code, reply });

/** Provider behind the Authorization header (the login token), or a 401 answer. */
function auth(req, res) {
    const token = str(req.get('Authorization'));
    const p = token && S.providers.find((x) => x.login_token === token);
    if (!p) {
        fail(res, 401, 'Your session has expired. Please log in again.');
        return null;
    }
    return p;
}

const authed = (fn) => (req, res) => {
    const p = auth(req, res);
    if (p) fn(req, res, p);
};

function paged(res, list, pageRaw, what) {
    const page = Math.max(1, parseInt(pageRaw, 10) || 1);
    const items = list.slice((page - 1) * PAGE_SIZE, page * PAGE_SIZE);
    ok(res, items.length ? `${list.length} ${what} found.` : `No ${what} found.`, { list: items, current_page: page });
}

/** The ride of a JSON body's rideId that belongs to p, or an error answer. */
function ownRide(res, p, id) {
    const r = byId(S.rides, str(id));
    if (!r) return fail(res, 404, 'Ride not found.'), null;
    if (r.provider_id !== p._id) return fail(res, 403, 'This ride is not assigned to you.'), null;
    return r;
}

const upload = multer({
    storage: multer.diskStorage({
        destination: UPLOAD_DIR,
        filename: (req, file, cb) => cb(null, `${Date.now()}-${crypto.randomBytes(4).toString('hex')}-${
            path.basename(file.originalname || 'file').replace(/[^\w.-]/g, '_')}`),
    }),
}).any();

const fileMeta = (f) => ({ fieldname: f.fieldname, originalname: f.originalname, mimetype: f.mimetype, size: f.size, path: f.path });
const dropFiles = (req) => (req.files || []).forEach((f) => fs.unlink(f.path, () => {}));

/** Document parts "documents[i]" paired with the comma-joined "title" field, in upload order. */
function documents(req) {
    const titles = str(req.body.title) ? str(req.body.title).split(',') : [];
    return (req.files || [])
        .filter((f) => /^documents\[\d+\]$/.test(f.fieldname))
        .sort((a, b) => parseInt(a.fieldname.slice(10), 10) - parseInt(b.fieldname.slice(10), 10))
        .map((f) => Object.assign(fileMeta(f), { title: str(titles[parseInt(f.fieldname.slice(10), 10)]) }));
}

/** "MM-dd-yyyy" as local midnight epoch seconds; null when blank, NaN when malformed. */
function parseDay(v) {
    if (!str(v)) return null;
    const m = /^(\d{2})-(\d{2})-(\d{4})$/.exec(str(v));
    if (!m) return NaN;
    const d = new Date(+m[3], +m[1] - 1, +m[2]);
    return d.getMonth() === +m[1] - 1 ? Math.floor(d.getTime() / 1000) : NaN;
}

/* ---------------------------------------------------------------- REST */

const app = express();
app.use(express.json());
app.use(express.urlencoded({ extended: false }));

app.post('/providers/login', (req, res) => {
    const email = str(req.body.email).toLowerCase(), password = str(req.body.password);
    if (!email || !password) return fail(res, 400, 'Email and password are required.');
    const p = S.providers.find((x) => x.email.toLowerCase() === email);
    if (!p) return fail(res, 404, 'No account is registered with this email.');
    if (p.password != null && p.password !== password) return fail(res, 400, 'The password is incorrect.');
    if (p.status !== 'approved') {
        log('login_under_review', { provider_id: p._id });
        return ok(res, REVIEW_REPLY, { object: null });
    }
    if (p.password == null) return fail(res, 400, 'No password is set for this account.');
    p.login_token = newToken();
    p.device_id = str(req.body.device_id);
    p.device_token = str(req.body.device_token);
    p.login_time = now();
    log('login', { provider_id: p._id, device_id: p.device_id });
    ok(res, 'Logged in successfully.', { object: userView(p) });
});

app.post('/providers/forgot_password', (req, res) => {
    const email = str(req.body.email).toLowerCase();
    const p = S.providers.find((x) => x.email.toLowerCase() === email);
    if (!p) return fail(res, 404, 'No account is registered with this email.');
    S.password_resets.push({ provider_id: p._id, email: p.email, language: str(req.get('Language')), at: now() });
    ok(res, `A link to reset your password has been sent to ${p.email}.`);
});

app.post('/providers/logout', authed((req, res, p) => {
    p.login_token = null;
    p.is_online = false;
    io.in(room(p._id)).disconnectSockets(true);
    log('logout', { provider_id: p._id });
    ok(res, 'Logged out successfully.');
}));

app.post('/providers/change_language', authed((req, res, p) => {
    const code = str(req.body.language);
    if (!/^[a-z]{2}$/.test(code)) return fail(res, 400, 'Unknown language.');
    p.language = code;
    ok(res, `Language changed to "${code}".`);
}));

app.post('/providers/change_password', authed((req, res, p) => {
    const oldPassword = str(req.body.old_password), password = str(req.body.password);
    if (oldPassword !== p.password) return fail(res, 400, 'The old password is incorrect.');
    if (password.length < 6) return fail(res, 400, 'The new password must have at least 6 characters.');
    if (password === oldPassword) return fail(res, 400, 'The new password must differ from the old one.');
    p.password = password;
    ok(res, 'Your password has been changed.');
}));

app.post('/payments/add_bank', authed((req, res, p) => {
    const b = req.body || {};
    const bank = {
        account_holder_name: str(b.account_holder_name), bank_name: str(b.bank_name),
        routing_number: str(b.routing_number), account_number: str(b.account_number),
    };
    const missing = Object.keys(bank).filter((k) => !bank[k]);
    if (missing.length) return fail(res, 400, `Missing bank details: ${missing.join(', ')}.`);
    if (!/^\d{4,17}$/.test(bank.account_number)) return fail(res, 400, 'The account number must have 4 to 17 digits.');
    if (!/^\d{5,9}$/.test(bank.routing_number)) return fail(res, 400, 'The routing number must have 5 to 9 digits.');
    p.bank_data.push(bank);
    ok(res, 'Bank details added.');
}));

function earnings(p, start, end) {
    const done = completedOf(p);
    const t = now();
    const inRange = done.filter((r) => r.finished_at >= start && r.finished_at <= end);
    const settled = totals(done.filter((r) => r.finished_at <= t - SETTLE_SEC))[1];
    const paidOut = p.payouts.reduce((a, x) => a + x.amount, 0);
    return {
        total_earnings: round2(totals(inRange)[1]),
        outstanding_earnings: round2(Math.max(0, settled - paidOut)),
        payout_amount: round2(p.payouts.filter((x) => x.time >= start && x.time <= end).reduce((a, x) => a + x.amount, 0)),
        available_soon: round2(totals(done.filter((r) => r.finished_at > t - SETTLE_SEC))[1]),
        stripe_verified: !!p.stripe_verified,
        stripe_account_url: `${BASE}/stripe/connect/${encodeURIComponent(p._id)}`,
        bank_data: p.bank_data,
    };
}

app.post('/providers/my_earnings', authed((req, res, p) => {
    const start = parseInt(req.body.start_date, 10), end = parseInt(req.body.end_date, 10);
    if (!Number.isFinite(start) || !Number.isFinite(end) || start > end) return fail(res, 400, 'Invalid date range.');
    ok(res, 'Earnings.', { object: earnings(p, start, end) });
}));

app.post('/providers/payout', authed((req, res, p) => {
    if (!p.stripe_verified) return fail(res, 400, 'Please verify your Stripe account first.');
    const due = earnings(p, 0, now()).outstanding_earnings;
    if (due < MIN_PAYOUT) return fail(res, 400, 'You have insufficient balance.');
    p.payouts.push({ amount: due, time: now() });
    ok(res, `A payout of $${money(due)} has been requested.`);
}));

/* A Stripe account page served by the stand-in itself; submitting its form verifies the account. */
app.get('/stripe/connect/:id', (req, res) => {
    const p = provider(req.params.id);
    if (!p) return res.status(404).type('html').send('<h1>Unknown account</h1>');
    const bank = p.bank_data[p.bank_data.length - 1];
    res.type('html').send(`<!doctype html><html><body><h1>Stripe account (stand-in)</h1>
<p>${fullName(p)}: ${p.stripe_verified ? 'verified' : 'not verified'}</p>
<p>${bank ? `Bank: ${bank.bank_name}, account ending ${bank.account_number.slice(-4)}` : 'No bank account on file.'}</p>
${!p.stripe_verified && bank ? `<form method="post" action="/stripe/connect/${encodeURIComponent(p._id)}/verify"><button id="verify" type="submit">Verify account</button></form>` : ''}
</body></html>`);
});

app.post('/stripe/connect/:id/verify', (req, res) => {
    const p = provider(req.params.id);
    if (!p) return res.status(404).type('html').send('<h1>Unknown account</h1>');
    if (!p.bank_data.length) return res.status(400).type('html').send('<h1>Add a bank account first</h1>');
    p.stripe_verified = true;
    log('stripe_verified', { provider_id: p._id });
    res.type('html').send('<!doctype html><html><body><h1>Account verified</h1></body></html>');
});

app.post('/providers/online_status', authed((req, res, p) => {
    const online = str(req.body.is_online) === 'true';
    const t = taxiOf(p);
    const taxiType = str(req.body.taxi_type);
    if (online && !t) return fail(res, 400, 'Add a taxi before going online.');
    if (online && taxiType && !t.type_ids.includes(taxiType)) return fail(res, 400, 'This taxi type is not registered for your taxi.');
    p.is_online = online;
    p.online_taxi_type = online ? taxiType || t.type_ids[0] : '';
    p.driver_type = str(req.body.driver_type);
    p.device_type = str(req.body.driver);
    const lat = num(req.body.latitude), lng = num(req.body.longitude);
    if (Number.isFinite(lat) && Number.isFinite(lng)) p.location = { latitude: lat, longitude: lng, at: now() };
    if (!online) {
        for (const id of Object.keys(S.offers)) S.offers[id].provider_ids = S.offers[id].provider_ids.filter((x) => x !== p._id);
    }
    log('online_status', { provider_id: p._id, is_online: online });
    ok(res, online ? 'You are online now.' : 'You are offline now.');
}));

const rideList = (p, filter, sort) => S.rides.filter(filter).sort(sort).map(rideView);

app.post('/providers/booked_rides', authed((req, res, p) => paged(res,
    rideList(p, (r) => r.provider_id === p._id && r.status === 'booked', (a, b) => a.start_on - b.start_on), req.body.page, 'booked rides')));

app.post('/providers/pending_rides', authed((req, res, p) => paged(res,
    rideList(p, (r) => r.schedule && r.status === 'pending' && !r.provider_id && r.zone_id === p.zone_id && r.start_on > now(),
        (a, b) => a.start_on - b.start_on), req.body.page, 'pending rides')));

app.post('/providers/ride_history', authed((req, res, p) => paged(res,
    rideList(p, (r) => r.provider_id === p._id && (r.status === 'completed' || r.status === 'cancelled'),
        (a, b) => b.finished_at - a.finished_at), req.body.page, 'rides')));

app.post('/providers/book_ride', authed((req, res, p) => {
    const r = byId(S.rides, str(req.body.ride_id));
    if (!r) return fail(res, 404, 'Ride not found.');
    if (!r.schedule) return fail(res, 400, 'Only scheduled rides can be booked.');
    if (r.provider_id === p._id) return fail(res, 409, 'You have already booked this ride.');
    if (r.provider_id || r.status !== 'pending') return fail(res, 409, 'This ride has already been booked by another driver.');
    if (r.zone_id !== p.zone_id) return fail(res, 403, 'This ride is outside your zone.');
    r.provider_id = p._id;
    r.status = 'booked';
    r.accepted_at = now();
    io.emit('upcoming_ride_taken', { ride_id: r._id });
    log('book_ride', { provider_id: p._id, ride_id: r._id });
    ok(res, 'The ride has been booked for you.');
}));

const point = (lat, lng, address, fallback) => {
    const la = num(lat), lo = num(lng);
    return Number.isFinite(la) && Number.isFinite(lo) ? { latitude: la, longitude: lo, address: str(address) } : fallback;
};

app.post('/providers/startRide', authed((req, res, p) => {
    const b = req.body || {};
    const r = ownRide(res, p, b.rideId);
    if (!r) return;
    if (r.status !== 'accepted' && r.status !== 'booked') return fail(res, 400, `The ride cannot be started: it is ${r.status}.`);
    r.status = 'started';
    r.started_at = parseInt(b.startDateTime, 10) || now();
    r.start_point = point(b.startLatitude, b.startLongitude, b.address, r.source);
    log('start_ride', { provider_id: p._id, ride_id: r._id });
    ok(res, 'The ride has started.', { object: { ride_id: r._id, ride_status: r.status, started: r.started_at } });
}));

/* The fare comes from the ride: its category's base fare and per-km rate over the distance from the
 * start point to the finish point, plus the waiting time (seconds) at the waiting rate, plus taxes.
 * The app's own meter value (total_Fare) is only recorded. */
app.post('/providers/FinishRide', authed((req, res, p) => {
    const b = req.body || {};
    const r = ownRide(res, p, b.rideId);
    if (!r) return;
    if (r.status !== 'started') return fail(res, 400, `The ride cannot be finished: it is ${r.status}.`);
    const cat = byId(S.categories, r.category_id);
    const wait = Math.max(0, num(b.totalWaitTime) || 0);
    r.finish_point = point(b.finishLatitude, b.finishLongitude, b.address, r.destination);
    const km = distanceKm(r.start_point || r.source, r.finish_point);
    const waitingCharge = round2((wait / 60) * cat.per_min_wait);
    const fare = round2(cat.base_fare + km * cat.per_km + waitingCharge);
    const gst = round2((fare * cat.gst_per) / 100), pst = round2((fare * cat.pst_per) / 100);
    r.payment = {
        base_fare: cat.base_fare, fare, waiting_charge: waitingCharge,
        gst_per: cat.gst_per, pst_per: cat.pst_per, gst_value: gst, pst_value: pst, fare_charged: round2(fare + gst + pst),
    };
    r.wait_sec = wait;
    r.meter_fare = str(b.total_Fare);
    r.finished_at = parseInt(b.finishDateTime, 10) || now();
    r.status = 'finished';
    log('finish_ride', { provider_id: p._id, ride_id: r._id, fare_charged: r.payment.fare_charged });
    const { fare: _fare, ...reply } = r.payment;
    ok(res, 'The ride has finished.', { object: reply });
}));

app.get('/providers/TransectionTypes', authed((req, res) => ok(res, 'Transaction types.', { object: { transactions: S.transaction_types } })));

app.post('/providers/SubmitRide', authed((req, res, p) => {
    const b = req.body || {};
    const r = ownRide(res, p, b.rideId);
    if (!r) return;
    if (r.status !== 'finished') return fail(res, 400, `The ride cannot be submitted: it is ${r.status}.`);
    const type = S.transaction_types.find((x) => x.toLowerCase() === str(b.paymentType).toLowerCase());
    if (!type) return fail(res, 400, 'Unknown payment type.');
    if (isNonPayment(type) && !str(b.NoPaymentReason)) return fail(res, 400, 'Please mention the reason for non payment.');
    r.status = 'completed';
    r.payment_type = type;
    r.no_payment_reason = str(b.NoPaymentReason);
    r.finished_at = parseInt(b.dateTime, 10) || r.finished_at;
    r.invoice_no = ++S.counters.invoice;
    r.transaction_no = `TXN-${++S.counters.transaction}`;
    r.srs_transaction_no = `SRS-TX-${String(r.invoice_no).padStart(6, '0')}`;
    r.print_option = p.print_option;
    S.submissions.push({ ride_id: r._id, total_fare: str(b.totalFare), payment_type: type, platform: str(b.platform),
        source: str(b.sourceLatLong), destination: str(b.destinationLatLong), at: now() });
    log('submit_ride', { provider_id: p._id, ride_id: r._id });
    ok(res, 'The ride has been submitted.', {
        object: { ride_id: r._id, ride_status: r.status, invoice_no: r.invoice_no, fare_charged: r.payment.fare_charged, payment_type: type },
    });
}));

app.post('/providers/RideReciept', authed((req, res, p) => {
    const r = ownRide(res, p, (req.body || {}).rideId);
    if (!r) return;
    if (r.status !== 'completed' && r.status !== 'cancelled') return fail(res, 400, 'The ride has no receipt yet.');
    ok(res, 'Receipt.', { object: receiptView(r, p) });
}));

/* Raw DriverReportGetSet: the driver, the last bill and the totals of the completed rides between
 * from_date and to_date (MM-dd-yyyy, both days included; blank = no bound). */
app.post('/providers/providerReport', authed((req, res, p) => {
    const from = parseDay(req.body.from_date), to = parseDay(req.body.to_date);
    if (Number.isNaN(from) || Number.isNaN(to)) return fail(res, 400, 'Dates must be written MM-dd-yyyy.');
    const lo = from === null ? 0 : from, hi = to === null ? Infinity : to + 86400 - 1;
    if (lo > hi) return fail(res, 400, 'Invalid date range.');
    const rides = completedOf(p).filter((r) => r.finished_at >= lo && r.finished_at <= hi).sort((a, b) => a.finished_at - b.finished_at);
    const [count, earned, gst, pst] = totals(rides);
    const last = rides[rides.length - 1];
    ok(res, count ? 'Report.' : 'No rides in this period.', {
        data: {
            driver: {
                _id: p._id, first_name: p.first_name, last_name: p.last_name, email: p.email, device_id: p.device_id || '',
                login_time: p.login_time || 0, other_info: { gst_no: p.other_info.gst_no, pst_no: p.other_info.pst_no },
            },
            last_bill: last ? {
                srs: p.srs_id, srs_transaction_no: last.srs_transaction_no, transaction_no: last.transaction_no,
                price_with_taxes: last.payment.fare_charged, print_option: last.print_option || p.print_option,
                date_time: last.finished_at, url: receiptUrl(last),
            } : { srs: p.srs_id, srs_transaction_no: '', transaction_no: '', price_with_taxes: 0, print_option: p.print_option, date_time: 0, url: '' },
            ride_details: [{ count, total_fare: money(earned), gst: money(gst), qst: money(pst) }],
        },
    });
}));

app.post('/rides/need_help', authed((req, res, p) => {
    const r = ownRide(res, p, req.body.ride_id);
    if (!r) return;
    if (!str(req.body.subject)) return fail(res, 400, 'Please choose a subject.');
    S.help_requests.push({ provider_id: p._id, ride_id: r._id, subject: str(req.body.subject), description: str(req.body.description), at: now() });
    ok(res, 'Your request has been sent. Our support team will contact you soon.');
}));

/* ---------------------------------------------------------------- registration */

app.post('/providers/GetCity', (req, res) => ok(res, 'Zones.', { data: S.zones.map((z) => ({ _id: z._id, title: z.title })) }));

app.post('/providers/GetsubZone', (req, res) => {
    const zone = byId(S.zones, str(req.body.id));
    if (!zone) return fail(res, 404, 'Unknown zone.');
    ok(res, 'Subzones.', { data: S.subzones.filter((s) => s.zone_id === zone._id).map((s) => ({ _id: s._id, title: s.title, zone_id: s.zone_id })) });
});

app.post('/providers/GetCarsTypes', (req, res) => {
    const zone = byId(S.zones, str(req.body.city_id));
    if (!zone) return fail(res, 404, 'Unknown city.');
    ok(res, 'Cars.', {
        data: S.cars.filter((c) => c.zone_id === zone._id).map((c) => ({
            _id: c._id, title: c.title, make: c.make,
            type: c.type.map((id) => byId(S.categories, id)).map((t) => ({ _id: t._id, title: t.title })),
        })),
    });
});

app.post('/providers/AddDriver', upload, (req, res) => {
    const b = req.body;
    const refuse = (code, reply) => (dropFiles(req), fail(res, code, reply));
    const required = ['zone_id', 'subzone_id', 'first_name', 'last_name', 'email', 'mobile', 'licence_number'];
    const missing = required.filter((k) => !str(b[k]));
    if (missing.length) return refuse(400, `Missing fields: ${missing.join(', ')}.`);
    const photo = (req.files || []).find((f) => f.fieldname === 'profile_photo');
    const zone = byId(S.zones, str(b.zone_id)), sub = byId(S.subzones, str(b.subzone_id));
    if (!zone) return refuse(400, 'Unknown zone.');
    if (!sub || sub.zone_id !== zone._id) return refuse(400, 'Unknown subzone for this zone.');
    const email = str(b.email);
    if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) return refuse(400, 'The email is not valid.');
    if (S.providers.some((x) => x.email.toLowerCase() === email.toLowerCase())) return refuse(409, 'This email is already registered.');
    const p = {
        _id: `p${++S.counters.provider}`, email, password: null, status: 'under_review',
        first_name: str(b.first_name), last_name: str(b.last_name), mobile: str(b.mobile), country_code: '',
        zone_id: zone._id, subzone_id: sub._id, language: 'en', avg_rating: 0,
        profile_photo: photo ? `/images/${path.basename(photo.path)}` : '',
        srs_id: `SRS-${String(S.counters.provider + 40).padStart(4, '0')}`, print_option: 'Paper',
        other_info: {
            company_name: str(b.company_name), driver_permit_id: str(b.driver_permit_id), mobile2: str(b.mobile2),
            licence_expire: str(b.licence_expire), police_verified: str(b.police_verified), address: str(b.address),
            licence_number: str(b.licence_number), gst_no: '', pst_no: '',
        },
        device_token: str(b.device_token), taxi_id: null, is_online: false, login_time: 0,
        stripe_verified: false, bank_data: [], payouts: [],
        files: (req.files || []).filter((f) => !/^documents\[/.test(f.fieldname)).map(fileMeta),
        documents: documents(req),
    };
    S.providers.push(p);
    S.uploads.push(...p.files.concat(p.documents).map((f) => Object.assign({ owner: p._id }, f)));
    log('add_driver', { provider_id: p._id, files: (req.files || []).length });
    ok(res, 'Driver Added Successfully', { data: { _id: p._id, zone_id: p.zone_id, subzone_id: p.subzone_id, email: p.email, status: p.status } });
});

app.post('/providers/AddTaxi', upload, (req, res) => {
    const b = req.body;
    const refuse = (code, reply) => (dropFiles(req), fail(res, code, reply));
    const p = provider(str(b.provider_id));
    if (!p) return refuse(404, 'Unknown provider.');
    if (taxiOf(p)) return refuse(409, 'A taxi is already registered for this driver.');
    if (str(b.city_id) !== p.zone_id) return refuse(400, 'The city does not match the driver\'s zone.');
    const car = byId(S.cars, str(b.car_id));
    if (!car || car.zone_id !== p.zone_id) return refuse(400, 'Unknown car for this city.');
    const typeIds = str(b.type_ids).split(',').map(str).filter(Boolean);
    if (!typeIds.length || typeIds.some((id) => !car.type.includes(id))) return refuse(400, 'Unknown car type for this car.');
    const plate = str(b.plateno);
    if (!plate) return refuse(400, 'The plate number is required.');
    if (S.taxis.some((t) => t.plateno.toLowerCase() === plate.toLowerCase())) return refuse(409, 'This plate number is already registered.');
    const rc = (req.files || []).find((f) => f.fieldname === 'rc_photo'), photo = (req.files || []).find((f) => f.fieldname === 'car_photo');
    if (!rc || !photo) return refuse(400, 'The RC copy and the car photo are required.');
    const t = {
        _id: `t${++S.counters.taxi}`, provider_id: p._id, zone_id: p.zone_id, car_id: car._id, type_ids: typeIds,
        plateno: plate, engine: str(b.engine), year: str(b.year), pst_no: str(b.pst_no), gst_no: str(b.gst_no),
        files: [fileMeta(rc), fileMeta(photo)], documents: documents(req),
    };
    S.taxis.push(t);
    p.taxi_id = t._id;
    p.other_info.gst_no = t.gst_no;
    p.other_info.pst_no = t.pst_no;
    S.uploads.push(...t.files.concat(t.documents).map((f) => Object.assign({ owner: t._id }, f)));
    log('add_taxi', { provider_id: p._id, taxi_id: t._id });
    ok(res, 'Taxi Added Successfully', { data: 'Taxi Added Successfully' });
});

/* A picture the backend holds: an uploaded one, or one of the seed's; a route map (rendered from the route by the
 * real service) is one placeholder. */
app.get('/images/:name', (req, res) => {
    const name = path.basename(req.params.name);
    const upload = S.uploads.find((f) => path.basename(f.path) === name);
    const file = upload ? upload.path : path.join(IMAGE_DIR, /^map2?_/.test(name) ? 'map_route.png' : name);
    if (!fs.existsSync(file)) return fail(res, 404, `No image ${name}.`);
    res.sendFile(file);
});

/* ---------------------------------------------------------------- test hooks */

app.get('/test/state', (req, res) => res.json(Object.assign({}, S, {
    now: now(), upload_dir: UPLOAD_DIR,
    sockets: [...io.sockets.sockets.values()].map((s) => ({ id: s.id, provider_id: s.data.providerId })),
})));

/* Offers a pending ride to online drivers with a connected socket (or to body.provider_id). */
app.post('/test/push_ride', (req, res) => {
    const b = req.body || {};
    const r = byId(S.rides, str(b.ride_id));
    if (!r) return fail(res, 404, 'Ride not found.');
    if (r.status !== 'pending' || r.provider_id) return fail(res, 409, `The ride is ${r.status}, not pending.`);
    const targets = (b.provider_id ? [provider(str(b.provider_id))].filter(Boolean)
        : S.providers.filter((p) => p.is_online && p.status === 'approved' && p.zone_id === r.zone_id)).filter((p) => connected(p._id));
    if (!targets.length) return fail(res, 409, 'No online driver is connected.');
    r.start_on = now();
    r.load_sec = parseInt(b.load_sec, 10) || r.load_sec || 30;
    S.offers[r._id] = { provider_ids: targets.map((p) => p._id), offered_at: r.start_on, expires_at: r.start_on + r.load_sec + OFFER_GRACE_SEC };
    targets.forEach((p) => io.to(room(p._id)).emit('new_ride_request', rideView(r)));
    log('push_ride', { ride_id: r._id, provider_ids: S.offers[r._id].provider_ids });
    ok(res, 'Ride request pushed.', { object: { ride_id: r._id, provider_ids: S.offers[r._id].provider_ids } });
});

/* The rider cancels: the driver of the ride (or the drivers it is offered to) hears of it. */
app.post('/test/rider_cancel', (req, res) => {
    const b = req.body || {};
    const r = byId(S.rides, str(b.ride_id));
    if (!r) return fail(res, 404, 'Ride not found.');
    if (!['pending', 'accepted', 'booked', 'started'].includes(r.status)) return fail(res, 409, `The ride is ${r.status}.`);
    const targets = r.provider_id ? [r.provider_id] : (S.offers[r._id] || { provider_ids: [] }).provider_ids;
    delete S.offers[r._id];
    Object.assign(r, { status: 'cancelled', cancelled_by: 'user', cancel_reason: str(b.reason) || 'Cancelled by the rider', finished_at: now() });
    const msg = { status: 200, reply: 'The rider has cancelled this ride.', object: rideView(r) };
    targets.forEach((id) => io.to(room(id)).emit('ride_cancelled_by_user', msg));
    log('rider_cancel', { ride_id: r._id, provider_ids: targets });
    ok(res, 'Ride cancelled by the rider.', { object: { ride_id: r._id, provider_ids: targets } });
});

/* Another driver books a pending scheduled ride; every connected driver hears it is taken. */
app.post('/test/ride_taken', (req, res) => {
    const b = req.body || {};
    const r = byId(S.rides, str(b.ride_id));
    if (!r) return fail(res, 404, 'Ride not found.');
    if (!r.schedule || r.status !== 'pending' || r.provider_id) return fail(res, 409, 'The ride is not a pending scheduled ride.');
    const taker = b.provider_id ? provider(str(b.provider_id))
        : S.providers.find((p) => p.status === 'approved' && !connected(p._id) && p.zone_id === r.zone_id);
    if (!taker) return fail(res, 404, 'No driver to take the ride.');
    Object.assign(r, { provider_id: taker._id, status: 'booked', accepted_at: now() });
    io.emit('upcoming_ride_taken', { ride_id: r._id });
    log('ride_taken', { ride_id: r._id, provider_id: taker._id });
    ok(res, 'Ride taken.', { object: { ride_id: r._id, provider_id: taker._id } });
});

/* Adds body.count (default 10) older completed rides to the history of body.provider_id (default p1), copies
 * of its oldest completed ride a day apart, so the history has more than one page. */
app.post('/test/add_history', (req, res) => {
    const b = req.body || {};
    const p = provider(str(b.provider_id) || 'p1');
    const done = p ? completedOf(p).sort((x, y) => x.finished_at - y.finished_at) : [];
    if (!done.length) return fail(res, 404, 'No completed ride to copy.');
    const count = parseInt(b.count, 10) || 10;
    for (let i = 1; i <= count; i++) {
        const day = i * 86400;
        S.rides.push(Object.assign(JSON.parse(JSON.stringify(done[0])), {
            _id: `${done[0]._id}-h${i}`, start_on: done[0].start_on - day, accepted_at: done[0].accepted_at - day,
            started_at: done[0].started_at - day, finished_at: done[0].finished_at - day,
        }));
    }
    ok(res, `${count} rides added.`);
});

/* Adds count pending scheduled rides, copies of the first one, starting a day apart after the last one. */
app.post('/test/add_pending', (req, res) => {
    const b = req.body || {};
    const pending = S.rides.filter((r) => r.schedule && r.status === 'pending' && !r.provider_id).sort((x, y) => x.start_on - y.start_on);
    if (!pending.length) return fail(res, 404, 'No pending scheduled ride to copy.');
    const count = parseInt(b.count, 10) || 10;
    for (let i = 1; i <= count; i++) {
        S.rides.push(Object.assign(JSON.parse(JSON.stringify(pending[0])), {
            _id: `${pending[0]._id}-p${i}`, start_on: pending[pending.length - 1].start_on + i * 86400,
        }));
    }
    ok(res, `${count} rides added.`);
});

app.use((req, res) => fail(res, 404, `No endpoint ${req.method} ${req.path}.`));
// eslint-disable-next-line no-unused-vars
app.use((err, req, res, next) => fail(res, err.status || err.statusCode || 400, err.message || 'Bad request.'));

/* ---------------------------------------------------------------- socket.io */

const server = http.createServer(app);
const io = new Server(server);

/* The app connects with its login token as the "token" query parameter. */
io.use((socket, next) => {
    const token = str(socket.handshake.query.token);
    const p = token && S.providers.find((x) => x.login_token === token);
    if (!p) {
        log('socket_refused', {});
        return next(new Error('unauthorized'));
    }
    socket.data.providerId = p._id;
    next();
});

const payload = (d) => {
    if (typeof d !== 'string') return d || {};
    try { return JSON.parse(d); } catch (e) { return {}; }
};
const answer = (ack, body) => { if (typeof ack === 'function') ack(body); };

io.on('connection', (socket) => {
    const me = () => provider(socket.data.providerId);
    const p = me();
    socket.join(room(p._id));
    log('socket_connect', { provider_id: p._id, socket_id: socket.id });
    const trip = S.rides.find((r) => r.provider_id === p._id && ['accepted', 'started', 'finished'].includes(r.status));
    socket.emit('authenticated', {
        status: 200, reply: 'Authenticated.',
        object: { is_on_trip: !!trip },
    });

    socket.on('update_location', (d, ack) => {
        d = payload(d);
        const lat = num(d.latitude), lng = num(d.longitude);
        if (!Number.isFinite(lat) || !Number.isFinite(lng)) return answer(ack, { status: 400, reply: 'Invalid location.' });
        me().location = { latitude: lat, longitude: lng, speed: num(d.speed) || 0, bearing: num(d.bearing) || 0, at: now() };
        S.locations.push(Object.assign({ provider_id: p._id }, me().location));
        if (S.locations.length > 500) S.locations.shift();
        answer(ack, { status: 200, reply: 'Location updated.' });
    });

    socket.on('accept_ride', (d, ack) => {
        d = payload(d);
        const r = byId(S.rides, str(d.ride_id));
        if (!r) return answer(ack, { status: 404, reply: 'Ride not found.' });
        const offer = S.offers[r._id];
        if (r.status !== 'pending' || r.provider_id) return answer(ack, { status: 409, reply: 'This ride is no longer available.' });
        if (!offer || !offer.provider_ids.includes(p._id)) return answer(ack, { status: 403, reply: 'This ride was not offered to you.' });
        if (now() > offer.expires_at) return answer(ack, { status: 410, reply: 'The request has expired.' });
        Object.assign(r, { provider_id: p._id, status: 'accepted', accepted_at: now() });
        delete S.offers[r._id];
        log('accept_ride', { provider_id: p._id, ride_id: r._id, ride_type: str(d.ride_type) });
        answer(ack, { status: 200, reply: 'Ride accepted.', object: rideView(r) });
    });

    socket.on('decline_ride', (d, ack) => {
        d = payload(d);
        const r = byId(S.rides, str(d.ride_id));
        if (!r) return answer(ack, { status: 404, reply: 'Ride not found.' });
        const offer = S.offers[r._id];
        if (offer) {
            offer.provider_ids = offer.provider_ids.filter((x) => x !== p._id);
            if (!offer.provider_ids.length) delete S.offers[r._id];
        }
        S.declines.push({ provider_id: p._id, ride_id: r._id, ride_type: str(d.ride_type), at: now() });
        log('decline_ride', { provider_id: p._id, ride_id: r._id });
        answer(ack, { status: 200, reply: 'Ride declined.' });
    });

    /* A booked scheduled ride goes back to the pending pool; any other ride is cancelled. */
    socket.on('cancel_ride', (d, ack) => {
        d = payload(d);
        const r = byId(S.rides, str(d.ride_id));
        if (!r) return answer(ack, { status: 404, reply: 'Ride not found.' });
        if (r.provider_id !== p._id) return answer(ack, { status: 403, reply: 'This ride is not assigned to you.' });
        if (!['accepted', 'booked', 'started'].includes(r.status)) return answer(ack, { status: 409, reply: `The ride is ${r.status} and cannot be cancelled.` });
        if (!str(d.reason)) return answer(ack, { status: 400, reply: 'Please choose a reason.' });
        S.cancellations.push({ provider_id: p._id, ride_id: r._id, reason: str(d.reason), ride_type: str(d.ride_type), status_before: r.status, at: now() });
        const release = r.schedule && r.status === 'booked';
        if (release) {
            Object.assign(r, { provider_id: null, status: 'pending', accepted_at: 0 });
        } else {
            Object.assign(r, { status: 'cancelled', cancelled_by: 'provider', cancel_reason: str(d.reason), finished_at: now() });
        }
        log('cancel_ride', { provider_id: p._id, ride_id: r._id });
        answer(ack, { status: 200, reply: release ? 'The booking has been cancelled.' : 'The ride has been cancelled.' });
    });

    socket.on('disconnect', (reason) => log('socket_disconnect', { provider_id: p._id, socket_id: socket.id, reason }));
});

for (const signal of ['SIGINT', 'SIGTERM']) {
    process.on(signal, () => {
        fs.rmSync(UPLOAD_DIR, { recursive: true, force: true });
        process.exit(0);
    });
}

load();
server.listen(PORT, HOST, () => console.log(`ride backend stand-in on ${BASE} (uploads in ${UPLOAD_DIR})`));
